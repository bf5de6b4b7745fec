/*
 * Robolectric tests of the home screen: what a launch shows, the exit dialog, the launch popup's
 * two buttons, and which screen or link each button opens. setUp starts a new MainActivity and
 * keeps the dialog that launch showed, so every test begins with the popup open.
 */
package com.brimebex.tng.android;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	MainActivity home;
	Dialog popup;

	@Before
	public void setUp() {
		home = App.start();
		// Taken right after start, so this is the popup that launch shows.
		popup = ShadowDialog.getLatestDialog();
	}

	@Test
	public void startShowsAdStoredCoinsAndFirstPopup() {
		// AdView gets a background only in loadAd, so a non-null background shows that an ad was
		// requested.
		assertNotNull(home.findViewById(R.id.adView).getBackground());
		assertEquals("0", App.text(home, R.id.textViewCoinCount));
		assertTrue(popup.isShowing());

		// Saying yes to exit must store the count, because a new start then has to read 750.
		MainActivity.mCoins = 750;
		home.onBackPressed();
		App.answer(App.alert("Are you sure you want to exit?"), BUTTON_POSITIVE);
		assertTrue(home.isFinishing());

		// The popup shows again on the new start as well.
		assertEquals("750", App.text(App.start(), R.id.textViewCoinCount));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backNoStays() {
		home.onBackPressed();
		App.answer(App.alert("Are you sure you want to exit?"), BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
	}

	@Test
	public void popupCloseDismisses() {
		popup.findViewById(R.id.buttonClosePopup).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void popupDownloadOpensStoreAndFallsBackToWeb() {
		popup.findViewById(R.id.buttonDownload).performClick();
		assertEquals("market://details?id=com.brimebex.frequencies",
				shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(popup.isShowing());

		// No app takes the market link: only a browser is there.
		String web = "http://play.google.com/store/apps/details?id=com.brimebex.frequencies";
		// Only the web link gets a resolving activity. checkActivities(true) makes Robolectric
		// fail startActivity for intents that nothing resolves, so the store link fails and the
		// code has to fall back to the web link.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(home.getApplication()).checkActivities(true);
		// The first click dismissed the popup, so it is shown again before the second click.
		popup.show();
		popup.findViewById(R.id.buttonDownload).performClick();
		assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(popup.isShowing());
	}

	@Test
	public void buttonsStartTheirScreens() {
		// follow pops the next started intent from the queue, so each click must be followed
		// before the next one.
		App.click(home, R.id.buttonAmbigram);
		App.follow(home, AGMainActivity.class);
		App.click(home, R.id.buttonChoose);
		App.follow(home, ViewActivity.class);
		App.click(home, R.id.buttonAddCoins);
		App.follow(home, PurchaseActivity.class);
		App.click(home, R.id.buttonInfo);
		App.follow(home, AGInfoActivity.class);
		App.click(home, R.id.buttonHelp);
		// Help opens its video through a plain ACTION_VIEW link, not through a screen of the app.
		Intent video = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://youtu.be/xF4oZr1jbbY", video.getDataString());
	}
}
