package org.prilarex.mobile.ui.widget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VScaleImageViewTest {
	private static void tap(VScaleImageView view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void doubleTapAndWait(VScaleImageView view, float x, float y)
			throws InterruptedException {
		tap(view, x, y);
		tap(view, x, y);
		assertTrue("the zoom animates", view.animating);
		long end = System.currentTimeMillis() + 5000;
		while (view.animating && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertFalse(view.animating);
	}

	@Test
	public void doubleTapZoomsInAndOut() throws InterruptedException {
		VScaleImageView view = new VScaleImageView(RuntimeEnvironment.getApplication());
		view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 200);
		assertTrue(view.isLeftOver() && view.isRightOver());

		tap(view, 100, 100);
		assertFalse("one tap does not zoom", view.animating);

		doubleTapAndWait(view, 100, 100);
		assertFalse("zoomed in on the middle", view.isLeftOver() || view.isRightOver());

		doubleTapAndWait(view, 100, 100);
		assertTrue("back to the fitted image", view.isLeftOver() && view.isRightOver());
	}
}
