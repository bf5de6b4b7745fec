package com.brimebex.tng.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimebex.tng.android.adapters.ListAdapterTechno;
import com.brimebex.tng.android.crop.FontLists;

/**
 * Tattoo lettering: lists the techno font previews and shows the name of the one tapped. Row i of
 * ListAdapterTechno is FontLists.technodata1[i].
 */
public class ViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view);

		final TextView chosen = (TextView) findViewById(R.id.textViewFont);
		ListView list = (ListView) findViewById(R.id.listViewFonts);
		list.setAdapter(new ListAdapterTechno(this));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chosen.setText(FontLists.technodata1[position]);
			}
		});
	}
}
