/*
 * Robolectric tests of the ambigram maker: the live letter count, the tiles generate pairs up, the
 * error messages for bad input, buying the result with coins or being sent to the shop, its
 * buttons, and going back. setUp goes from home to the maker. tearDown destroys the process-wide
 * image loader so that the next test's app can set it up again.
 */
package com.brimebex.tng.android;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakerTest {

	/**
	 * The ten tile views, in the order the tiles are filled.
	 */
	static final int[] TILES = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
			R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10};

	MainActivity home;
	AGMainActivity maker;

	@Before
	public void setUp() {
		home = App.start();
		App.click(home, R.id.buttonAmbigram);
		maker = App.follow(home, AGMainActivity.class);
	}

	@After
	public void tearDown() {
		App.stopImageLoader();
	}

	/**
	 * Fills both words and presses generate; App.click then runs the main looper so the result is
	 * on screen.
	 */
	void generate(String first, String second) {
		((EditText) maker.findViewById(R.id.Ambi1Text)).setText(first);
		((EditText) maker.findViewById(R.id.Ambi2Text)).setText(second);
		App.click(maker, R.id.buttongenerate);
	}

	/**
	 * The view button's visibility shows whether there is a result that can be bought.
	 */
	int viewButton() {
		return maker.findViewById(R.id.button1).getVisibility();
	}

	@Test
	public void countsFirstWordAsTyped() {
		((EditText) maker.findViewById(R.id.Ambi1Text)).setText("lov");
		// The count follows the first word as it is typed, without pressing generate.
		assertEquals("3", App.text(maker, R.id.textCountView));
		((EditText) maker.findViewById(R.id.Ambi1Text)).append("e");
		assertEquals("4", App.text(maker, R.id.textCountView));
	}

	@Test
	public void generateShowsPairedTilesAndView() throws Exception {
		generate("love", "hate");
		// Tile i pairs letter i of the first word with letter n-1-i of the second: love and hate
		// give l+e, o+t, v+a, e+h, and the six spare slots show the empty tile.
		String[] shown = {"le", "ot", "va", "eh", "empty", "empty", "empty", "empty", "empty", "empty"};
		for (int i = 0; i < 10; i++) {
			App.assertTile(shown[i], (ImageView) maker.findViewById(TILES[i]));
		}
		assertEquals(View.VISIBLE, viewButton());
	}

	@Test
	public void emptySecondWordPairsFirstWithItself() throws Exception {
		// With no second word the first is paired with itself reversed: abc gives a+c, b+b, c+a.
		generate("abc", "");
		App.assertTile("ac", (ImageView) maker.findViewById(R.id.imageView1));
		App.assertTile("bb", (ImageView) maker.findViewById(R.id.imageView2));
		App.assertTile("ca", (ImageView) maker.findViewById(R.id.imageView3));
	}

	@Test
	public void badWordsSayWhyAndHideView() {
		// The cases cover unequal lengths, a space and a digit. "lo ve" with an empty second word
		// fails on the space, not on length.
		String[][] cases = {{"love", "hat", "Both entries must be the same length."},
				{"lo ve", "", "Please use only alphabetic characters (A-Z)"},
				{"l0ve", "hate", "Please use only alphabetic characters (A-Z)"}};
		for (String[] c : cases) {
			// A valid generate comes first so the view button is visible, which proves that bad
			// input hides it again.
			generate("love", "hate");
			generate(c[0], c[1]);
			assertEquals(c[2], App.text(maker, R.id.textErrorView));
			assertEquals(View.GONE, viewButton());
		}
	}

	@Test
	public void viewWithoutCoinsOpensPurchase() {
		generate("love", "hate");
		App.click(maker, R.id.button1);
		// With 0 coins, confirming the spend leads to the out-of-coins alert, whose yes opens the
		// shop; the result is hidden and the balance stays 0.
		App.answer(App.alert("Spend 300 Coins To Buy Ambigram?"), BUTTON_POSITIVE);
		App.answer(App.alert("Uh Oh. I Believe You Are Out Of Coins."), BUTTON_POSITIVE);
		App.follow(maker, PurchaseActivity.class);
		assertEquals(View.GONE, viewButton());
		assertEquals(0, MainActivity.mCoins);
	}

	@Test
	public void viewWithCoinsTakesSavesAndOpensPhoto() {
		// 500 - 300 = 200 must show on the maker and still be there after a new start, so the
		// spend is saved.
		MainActivity.mCoins = 500;
		generate("love", "hate");
		App.click(maker, R.id.button1);
		App.answer(App.alert("Spend 300 Coins To Buy Ambigram?"), BUTTON_POSITIVE);
		assertEquals("200", App.text(maker, R.id.textViewCoinCount));
		App.follow(maker, AGPhotoActivity.class);
		assertEquals("200", App.text(App.start(), R.id.textViewCoinCount));
	}

	@Test
	public void buttonsStartTheirScreens() {
		App.click(maker, R.id.buttonInfo);
		App.follow(maker, AGInfoActivity.class);
		App.click(maker, R.id.buttonHelp);
		App.follow(maker, AGHelpActivity.class);
		App.click(maker, R.id.buttonAddCoins);
		App.follow(maker, PurchaseActivity.class);
	}

	@Test
	public void backSavesAndRefreshesHome() {
		MainActivity.mCoins = 800;
		// Back must finish the maker, update the label of the home screen that is still open, and
		// save the count.
		maker.onBackPressed();
		assertTrue(maker.isFinishing());
		assertEquals("800", App.text(home, R.id.textViewCoinCount));
		assertEquals("800", App.text(App.start(), R.id.textViewCoinCount));
	}
}
