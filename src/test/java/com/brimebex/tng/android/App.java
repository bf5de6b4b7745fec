package com.brimebex.tng.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the app as a person does: from the launcher's start, through its buttons and dialogs. */
final class App {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The screen that the last click started, checked to be of the given class, and started. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The latest alert, checked to say the given message. */
	static AlertDialog alert(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	static void answer(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/** Waits for the image loader, then checks that the view shows grams/<tile>.png. */
	static void assertTile(String tile, ImageView view) throws Exception {
		Bitmap asset = BitmapFactory.decodeStream(view.getContext().getAssets().open("grams/" + tile + ".png"));
		int want = centre(asset);
		int shown = 0;
		for (int i = 0; i < 500 && shown != want; i++) {
			idle();
			if (view.getDrawable() instanceof BitmapDrawable) {
				shown = centre(((BitmapDrawable) view.getDrawable()).getBitmap());
			}
			if (shown != want) {
				Thread.sleep(10);
			}
		}
		assertEquals(tile, Integer.toHexString(want), Integer.toHexString(shown));
	}

	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** The image loader is one per process: each test's app starts it anew. */
	static void stopImageLoader() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
