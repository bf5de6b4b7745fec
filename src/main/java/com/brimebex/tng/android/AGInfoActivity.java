package com.brimebex.tng.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Info screen about the app, its labels set in the Cinzel asset font. Its close button finishes
 * it, returning to whichever screen opened it.
 */
public class AGInfoActivity extends Activity {
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

        setContentView(R.layout.ag_activity_info);

		Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Cinzel.ttf");

		TextView textView1 = (TextView) findViewById(R.id.textView1);
		TextView textView2 = (TextView) findViewById(R.id.textView2);

        textView1.setTypeface(tf2);
        textView2.setTypeface(tf2);
	}

    public void onInfoExitClicked(View view) {
        finish();
    }
}
