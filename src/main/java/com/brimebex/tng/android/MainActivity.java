/*
 * Sets up the home screen: a banner ad, the coin count read from this activity's private
 * preferences and a popup shown on every create. Buttons open the other screens, a store page or a
 * video, and the back button saves the coin count only when the user confirms exiting.
 */
package com.brimebex.tng.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brimebex.tng.android.util.IabHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	static final int RC_REQUEST = 10001;
	
	// SKUs for our products: the coins (managed product)
	static final String SKU_COINS500 = "coins500";
	static final String SKU_COINS1200 = "coins1200";
	static final String SKU_COINS2500 = "coins2500";
	static final String SKU_COINS6500 = "coins6500";
	static final String SKU_COINS14000 = "coins14000";

	/**
	 * Static, and reassigned to the current instance's view on every onCreate.
	 */
	static TextView coin_count;
	
	/**
	 * Static, so there is one value per process, shared with anything reading it. It is loaded in
	 * onCreate and persisted by the Yes path of the back-button dialog and by AGMainActivity's saveData.
	 */
	static int mCoins;
	
	static final String TAG = "TNG";
	
	// The helper object
	IabHelper mHelper;
	/**
	 * Field initializer runs at construction, so it refers to this activity before onCreate; used
	 * for inflating the popup.
	 */
	Context context = this;
	Dialog firstpopup;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Must run before the count is shown; a first run with no stored value shows 0.
		loadData();
		
		coin_count = (TextView)findViewById(R.id.textViewCoinCount);
		Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Cinzel.ttf");
		coin_count.setTypeface(tf2);
		// Concatenation makes a String; passing the int directly would make setText treat it as a
		// resource id.
		coin_count.setText(""+mCoins);

		// Runs on every onCreate, including each recreation of the activity.
		showFirstPopup();
	}

	@Override
	protected void onDestroy() {
		// The next onCreate shows a new popup, so this one goes with its window.
		firstpopup.dismiss();
		super.onDestroy();
	}
	
	public void showFirstPopup() {
		// Transparent background and no title bar; requestWindowFeature has to come before
		// setContentView.
		firstpopup = new Dialog(this);
		firstpopup.getWindow().setBackgroundDrawable(
	            new ColorDrawable(Color.TRANSPARENT));
		firstpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View dialogView = View.inflate(context, R.layout.activity_firstpopup, null);

		
		firstpopup.setContentView(dialogView);
	    // Set after the content so the window wraps the inflated layout.
	    firstpopup.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		firstpopup.show();
	}
	
	public void downloadFrequenciesClicked(View view) {
		// Opens the store app; when no activity can handle that URI, the catch retries with the
		// web address, and the popup is dismissed on either path.
		try {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimebex.frequencies")));
		firstpopup.dismiss();}
		catch (ActivityNotFoundException ae) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.brimebex.frequencies")));
		firstpopup.dismiss();}
	}
	
	public void closeFirstPopupClicked(View view) {
		firstpopup.dismiss();
	}
	
	@Override
	public void onBackPressed() {
		// Yes saves the coin count and then finishes; No leaves the activity open.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure you want to exit?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				saveData();
				MainActivity.this.finish();
			}
		})
		.setNegativeButton("No", null)
		.show();
	}
	
	public void onButtonAmbigramClicked(View view) {
		Intent explicit_intent = new Intent(this, AGMainActivity.class);
		startActivity(explicit_intent);
	}	
	
	public void onButtonChooseClicked(View view) {
		Log.d(TAG, "Tattoo Generator");
		Intent explicit_intent = new Intent(this, ViewActivity.class);
		startActivity(explicit_intent);
	}	
	
	public void onAddCoinsClicked(View view) {
		Log.d(TAG, "Tattoo Generator");
		Intent explicit_intent = new Intent(this, PurchaseActivity.class);
		startActivity(explicit_intent);
	}	

	public void onInfoClicked(View view) {
		Intent explicit_intent = new Intent(this, AGInfoActivity.class);
		startActivity(explicit_intent);
	}	
	
	/**
	 * Opens an external video in whatever app handles the link.
	 */
	public void onHelpClicked(View view) {
		Log.d(TAG, "Choose Font Click.");
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse("http://youtu.be/xF4oZr1jbbY")));
	}
	
	/**
	 * Stores mCoins under the "coins" key in this activity's own preferences; commit writes
	 * synchronously.
	 */
	void saveData() {
		SharedPreferences.Editor sp = this.getPreferences(MODE_PRIVATE).edit();
		sp.putInt("coins", mCoins);
		sp.commit();
		Log.d(TAG, "Loaded data: fonts = " + String.valueOf(mCoins));
	}
	
	/**
	 * Reads the "coins" key back into the static count, defaulting to 0 when absent.
	 */
	void loadData() {
		SharedPreferences sp = this.getPreferences(MODE_PRIVATE);
		mCoins = sp.getInt("coins", 0);
		Log.d(TAG, "Loaded data: fonts = " + String.valueOf(mCoins));
	}

}
