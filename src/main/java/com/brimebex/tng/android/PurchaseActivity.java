/*
 * Shows the shared coin balance and gives each of five pack buttons its own purchase flow through
 * IabHelper. The flow reports back through a listener with a paid flag. When paid, the pack's
 * coins are added to the static MainActivity.mCoins and both this screen's counter and the home
 * screen's MainActivity.coin_count are refreshed. When unpaid, an alert is shown and the balance
 * stays as it was.
 */
package com.brimebex.tng.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimebex.tng.android.util.IabHelper;

/**
 * Coin shop: one button per coin pack of MainActivity's SKUs. A paid purchase adds the pack's
 * coins to MainActivity.mCoins; an unpaid one changes nothing.
 */
public class PurchaseActivity extends Activity {

	/**
	 * Created once in onCreate and used by all five buttons' click handlers.
	 */
	IabHelper mHelper;
	TextView coin_count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);

		mHelper = new IabHelper();
		coin_count = (TextView) findViewById(R.id.textViewCoinCount);
		// The int is turned into a String first, because TextView.setText(int) would read the
		// number as a string resource id.
		coin_count.setText("" + MainActivity.mCoins);

		// The coin amount given here, not the SKU, decides how much a paid purchase adds.
		bindPack(R.id.buttonCoins500, MainActivity.SKU_COINS500, 500);
		bindPack(R.id.buttonCoins1200, MainActivity.SKU_COINS1200, 1200);
		bindPack(R.id.buttonCoins2500, MainActivity.SKU_COINS2500, 2500);
		bindPack(R.id.buttonCoins6500, MainActivity.SKU_COINS6500, 6500);
		bindPack(R.id.buttonCoins14000, MainActivity.SKU_COINS14000, 14000);
	}

	/**
	 * sku and coins are final so the anonymous listeners can capture them; each click starts a new
	 * flow and waits for its callback.
	 */
	void bindPack(int buttonId, final String sku, final int coins) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mHelper.launchPurchaseFlow(PurchaseActivity.this, sku, MainActivity.RC_REQUEST,
						new IabHelper.OnIabPurchaseFinishedListener() {
					public void onIabPurchaseFinished(boolean paid) {
						// Returns before touching the balance, so a cancelled or failed purchase
						// leaves every counter as it was.
						if (!paid) {
							new AlertDialog.Builder(PurchaseActivity.this)
							.setMessage("The purchase was not completed. No coins were added.")
							.setPositiveButton("OK", null)
							.show();
							return;
						}
						// Adds up across purchases: buying 500 and then 14000 gives 14500.
						MainActivity.mCoins += coins;
						coin_count.setText("" + MainActivity.mCoins);
						// Also updates the home screen's label, so going back shows the new total
						// without reloading.
						MainActivity.coin_count.setText("" + MainActivity.mCoins);
					}
				});
			}
		});
	}
}
