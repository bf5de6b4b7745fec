/*
 * Stand-in for the store's in-app billing helper, which is not rebuilt here. Every purchase is
 * answered unpaid; only a test's own call to answerPaid(true) makes it answer paid.
 */
package com.brimebex.tng.android.util;

import android.app.Activity;

public class IabHelper {

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid);
	}

	private static boolean paid;

	/** For tests only: makes the following purchases answer paid (true) or unpaid (false). */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(paid);
	}
}
