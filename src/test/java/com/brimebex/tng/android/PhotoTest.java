/*
 * Robolectric tests of the photo screen a bought ambigram opens: its tiles, resizing by seek bar,
 * rotation, saving a PNG to external storage, sharing it, failing writes, the back dialog and the
 * static flip helper. setUp buys "love"/"hate" with exactly the 300-coin price to get there.
 * tearDown destroys the image loader for the next test.
 */
package com.brimebex.tng.android;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/**
	 * The ten tile views of the photo screen, in fill order.
	 */
	static final int[] TILES = {R.id.popimageView1, R.id.popimageView2, R.id.popimageView3, R.id.popimageView4,
			R.id.popimageView5, R.id.popimageView6, R.id.popimageView7, R.id.popimageView8, R.id.popimageView9,
			R.id.popimageView10};

	AGPhotoActivity photo;

	@Before
	public void setUp() {
		MainActivity home = App.start();
		MainActivity.mCoins = 300;
		App.click(home, R.id.buttonAmbigram);
		AGMainActivity maker = App.follow(home, AGMainActivity.class);
		((EditText) maker.findViewById(R.id.Ambi1Text)).setText("love");
		((EditText) maker.findViewById(R.id.Ambi2Text)).setText("hate");
		App.click(maker, R.id.buttongenerate);
		App.click(maker, R.id.button1);
		App.answer(App.alert("Spend 300 Coins To Buy Ambigram?"), BUTTON_POSITIVE);
		photo = App.follow(maker, AGPhotoActivity.class);
	}

	@After
	public void tearDown() {
		App.stopImageLoader();
	}

	/**
	 * Checks only as many views as tiles are given, starting from the first.
	 */
	void assertTiles(String... tiles) throws Exception {
		for (int i = 0; i < tiles.length; i++) {
			App.assertTile(tiles[i], (ImageView) photo.findViewById(TILES[i]));
		}
	}

	/**
	 * Every tile must have the same layout width and height.
	 */
	void assertSize(int width, int height) {
		for (int id : TILES) {
			View tile = photo.findViewById(id);
			assertEquals(width, tile.getLayoutParams().width);
			assertEquals(height, tile.getLayoutParams().height);
		}
	}

	/**
	 * The file name is built from both words, so this path holds only for the "love"/"hate" pair
	 * from setUp.
	 */
	File saved() {
		return new File(Environment.getExternalStorageDirectory(), "Pictures/AmbigramGenerator/love_hate_ambigram.png");
	}

	@Test
	public void showsChosenTilesSmall() throws Exception {
		assertTiles("le", "ot", "va", "eh", "empty", "empty", "empty", "empty", "empty", "empty");
		// The starting 20 by 40 does not follow the seek bar's scale, where progress 10 gives 30
		// by 150 and 5 gives 15 by 75, that is three and fifteen times the progress.
		assertSize(20, 40);
	}

	@Test
	public void seekBarResizesAndReleaseSnapsToFive() {
		SeekBar bar = (SeekBar) photo.findViewById(R.id.seekBar1);
		bar.setProgress(10);
		assertSize(30, 150);
		bar.setProgress(2);
		// setProgress does not report a release, so the listener's onStopTrackingTouch is called
		// directly; releasing at 2 leaves progress 5 and resizes to match.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(5, bar.getProgress());
		assertSize(15, 75);
	}

	@Test
	public void rotateTogglesWhichWordLeads() throws Exception {
		App.click(photo, R.id.buttonRotate);
		// Rotating makes the second word lead: h+e, a+v, t+o, e+l. A second press brings back the
		// first order.
		assertTiles("he", "av", "to", "el");
		App.click(photo, R.id.buttonRotate);
		assertTiles("le", "ot", "va", "eh");
	}

	@Test
	public void saveWritesPngAndConfirms() {
		// Saving confirms, leaves a file that decodes as an image, and keeps the save button
		// visible.
		App.click(photo, R.id.buttonSave);
		App.alert("Your File Has Been Saved to /Pictures/AmbigramGenerator");
		assertNotNull(BitmapFactory.decodeFile(saved().getPath()));
		assertEquals(View.VISIBLE, photo.findViewById(R.id.buttonSave).getVisibility());
	}

	@Test
	public void shareSavesThenOffersThePng() {
		// Share writes the file first and then offers it through a chooser wrapping ACTION_SEND
		// with type image/png and a stream that points at the saved file.
		App.click(photo, R.id.sharebutton);
		Intent chooser = shadowOf(photo).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(saved(), new File(stream.getPath()));
		assertNotNull(BitmapFactory.decodeFile(saved().getPath()));
	}

	@Test
	public void failedWriteIsReportedAndNothingShared() throws Exception {
		// A plain file where the folder should be makes the write fail.
		saved().getParentFile().getParentFile().mkdirs();
		assertTrue(saved().getParentFile().createNewFile());
		App.click(photo, R.id.buttonSave);
		App.alert("Your File Could Not Be Saved");
		// A failed write during share gives the same alert and starts no activity.
		App.click(photo, R.id.sharebutton);
		App.alert("Your File Could Not Be Saved");
		assertNull(shadowOf(photo).getNextStartedActivity());
	}

	@Test
	public void backAsksThenYesFinishes() {
		photo.onBackPressed();
		// The message warns that coming back costs 200 coins.
		App.answer(App.alert("Are you sure you are done here?(If you leave you will have to pay 200 coins to get back)"),
				BUTTON_POSITIVE);
		assertTrue(photo.isFinishing());
	}

	@Test
	public void flipGivesBitmapForBothTypesElseNull() {
		// An 8 by 4 bitmap: a horizontal flip keeps width 8, a vertical one keeps height 4, and
		// any other type such as 3 gives null.
		Bitmap src = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		assertEquals(8, AGPhotoActivity.flip(src, AGPhotoActivity.FLIP_HORIZONTAL).getWidth());
		assertEquals(4, AGPhotoActivity.flip(src, AGPhotoActivity.FLIP_VERTICAL).getHeight());
		assertNull(AGPhotoActivity.flip(src, 3));
	}
}
