/*
 * Robolectric tests that open the help, info, tattoo-lettering and shop screens and check what
 * each shows or does. setUp starts home. tearDown sets IabHelper's static answer back to unpaid,
 * since answerPaid changes it for every later purchase, and destroys the image loader.
 */
package com.brimebex.tng.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;

import com.brimebex.tng.android.util.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help, Info, tattoo lettering and the coin shop, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	MainActivity home;

	@Before
	public void setUp() {
		home = App.start();
	}

	@After
	public void tearDown() {
		// The paid flag is static, so without this one test's answer would carry over into the
		// next.
		IabHelper.answerPaid(false);
		App.stopImageLoader();
	}

	AGMainActivity maker() {
		App.click(home, R.id.buttonAmbigram);
		return App.follow(home, AGMainActivity.class);
	}

	@Test
	public void helpOpensFromMakerAndEitherButtonCloses() {
		AGMainActivity maker = maker();
		App.click(maker, R.id.buttonHelp);
		AGHelpActivity help = App.follow(maker, AGHelpActivity.class);
		// Help has two buttons that close it; the first one finishes this help screen, so the
		// second is tried on a newly opened one.
		App.click(help, R.id.buttonHelpClose);
		assertTrue(help.isFinishing());

		App.click(maker, R.id.buttonHelp);
		help = App.follow(maker, AGHelpActivity.class);
		App.click(help, R.id.buttonExit);
		assertTrue(help.isFinishing());
	}

	@Test
	public void infoOpensFromHomeAndMakerAndCloses() {
		App.click(home, R.id.buttonInfo);
		AGInfoActivity info = App.follow(home, AGInfoActivity.class);
		// The info text has to mention the 300-coin price.
		assertTrue(App.text(info, R.id.textView2).contains("300 coins"));
		App.click(info, R.id.buttonExit);
		assertTrue(info.isFinishing());

		AGMainActivity maker = maker();
		App.click(maker, R.id.buttonInfo);
		info = App.follow(maker, AGInfoActivity.class);
		App.click(info, R.id.buttonExit);
		assertTrue(info.isFinishing());
	}

	@Test
	public void tattooListShowsTappedFont() {
		App.click(home, R.id.buttonChoose);
		ViewActivity fonts = App.follow(home, ViewActivity.class);
		ListView list = (ListView) fonts.findViewById(R.id.listViewFonts);
		// 25 rows; the first, a middle and the last one are checked.
		assertEquals(25, list.getAdapter().getCount());
		String[] rows = {"android", "jedi", "vermin"};
		int[] positions = {0, 13, 24};
		for (int i = 0; i < rows.length; i++) {
			// getView with a null convertView builds a new row, whose preview must have an image.
			ImageView preview = (ImageView) list.getAdapter().getView(positions[i], null, list).findViewById(R.id.imageView1);
			assertNotNull(preview.getDrawable());
			// A tap shows FontLists.technodata1 at the tapped position, for example "jedi" at 13.
			list.performItemClick(null, positions[i], positions[i]);
			assertEquals(rows[i], App.text(fonts, R.id.textViewFont));
		}
	}

	PurchaseActivity shop() {
		App.click(home, R.id.buttonAddCoins);
		PurchaseActivity shop = App.follow(home, PurchaseActivity.class);
		// The shop shows the same balance as home, 0 at start.
		assertEquals("0", App.text(shop, R.id.textViewCoinCount));
		return shop;
	}

	@Test
	public void unpaidPurchaseSaysSoAndAddsNothing() {
		PurchaseActivity shop = shop();
		int[] packs = {R.id.buttonCoins500, R.id.buttonCoins1200, R.id.buttonCoins2500, R.id.buttonCoins6500,
				R.id.buttonCoins14000};
		for (int pack : packs) {
			// Purchases answer unpaid by default, so each of the five packs shows the alert.
			App.click(shop, pack);
			App.alert("The purchase was not completed. No coins were added.");
		}
		assertEquals(0, MainActivity.mCoins);
		assertEquals("0", App.text(shop, R.id.textViewCoinCount));
	}

	@Test
	public void paidPurchaseAddsItsPackEverywhere() {
		PurchaseActivity shop = shop();
		// From here on purchases answer paid: 500 then 14000 give 14500, shown both in the shop
		// and on the home screen.
		IabHelper.answerPaid(true);
		App.click(shop, R.id.buttonCoins500);
		assertEquals(500, MainActivity.mCoins);
		App.click(shop, R.id.buttonCoins14000);
		assertEquals("14500", App.text(shop, R.id.textViewCoinCount));
		assertEquals("14500", App.text(home, R.id.textViewCoinCount));
	}
}
