/*
 * Shows the help screen and sets the Cinzel font from the app assets on its three text views. Both
 * click handlers just finish the activity, which returns the user to whichever screen opened it.
 */
package com.brimebex.tng.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AGHelpActivity extends Activity {
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

        setContentView(R.layout.ag_activity_help);


		// The font is loaded from assets on every onCreate, so fonts/Cinzel.ttf must exist in the
		// assets or creating the screen fails.
		Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Cinzel.ttf");

		TextView textView1 = (TextView) findViewById(R.id.textView1);
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		TextView textView3 = (TextView) findViewById(R.id.textView3);


        textView1.setTypeface(tf2);
        textView2.setTypeface(tf2);
        textView3.setTypeface(tf2);


	}




    public void onHelpCloseClicked(View view) {
            finish();

    }

    public void onInfoExitClicked(View view) {
        finish();

    }


}
