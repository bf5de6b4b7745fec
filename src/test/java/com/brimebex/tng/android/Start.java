/*
 * A single Robolectric test that launches the home screen and prints its class name, coin count,
 * whether the launch popup is showing and whether the ad banner has a background. It asserts
 * nothing, so it passes unless startup throws.
 */
package com.brimebex.tng.android;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does, in Robolectric, and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Started " + home.getComponentName().getClassName());
		System.out.println("Coins: " + ((TextView) home.findViewById(R.id.textViewCoinCount)).getText());
		System.out.println("First popup showing: " + ShadowDialog.getLatestDialog().isShowing());
		// A background is set only by AdView.loadAd, so this shows whether an ad was requested.
		System.out.println("Ad banner shown: " + (home.findViewById(R.id.adView).getBackground() != null));
	}
}
