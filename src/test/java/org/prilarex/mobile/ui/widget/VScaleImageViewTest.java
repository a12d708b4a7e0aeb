/*
 * Checks VScaleImageView's tap handling with a 400×400 bitmap fitted into a 200×200 view.
 * isLeftOver and isRightOver both hold while the whole image fits, and both turn false once it is
 * zoomed past the edges. Two quick taps start an animated zoom, first in and then back out. The
 * helper polls animating for up to five seconds because the animation runs on real time. Swipes
 * that end left of or above their start must not count as taps.
 */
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
	private static void swipe(VScaleImageView view, float x, float y, float toX, float toY) {
		// Down and up share one timestamp, so each gesture takes no time and only the positions
		// differ.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static void tap(VScaleImageView view, float x, float y) {
		// A tap is a swipe that ends where it started.
		swipe(view, x, y, x, y);
	}

	private static VScaleImageView fittedView() {
		VScaleImageView view = new VScaleImageView(RuntimeEnvironment.getApplication());
		view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 200);
		return view;
	}

	private static void doubleTapAndWait(VScaleImageView view, float x, float y)
			throws InterruptedException {
		// Two taps in immediate succession make the double tap.
		tap(view, x, y);
		tap(view, x, y);
		assertTrue("the zoom animates", view.animating);
		long end = System.currentTimeMillis() + 5000;
		// The animation advances on wall-clock time, so the loop sleeps in 20 ms steps and gives
		// up after five seconds; the assertion then fails if the view is still animating.
		while (view.animating && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertFalse(view.animating);
	}

	@Test
	public void doubleTapZoomsInAndOut() throws InterruptedException {
		VScaleImageView view = fittedView();
		assertTrue(view.isLeftOver() && view.isRightOver());

		tap(view, 100, 100);
		assertFalse("one tap does not zoom", view.animating);

		doubleTapAndWait(view, 100, 100);
		assertFalse("zoomed in on the middle", view.isLeftOver() || view.isRightOver());

		doubleTapAndWait(view, 100, 100);
		assertTrue("back to the fitted image", view.isLeftOver() && view.isRightOver());
	}

	@Test
	public void quickSwipesLeftOrUpAreNoTaps() {
		VScaleImageView view = fittedView();
		// Each swipe moves 50 px left, from 150 to 100, and is repeated as quickly as a double tap
		// would be.
		swipe(view, 150, 100, 100, 100);
		swipe(view, 150, 100, 100, 100);
		assertFalse("two swipes to the left do not zoom", view.animating);
		// The same pair again, now moving 50 px up.
		swipe(view, 100, 150, 100, 100);
		swipe(view, 100, 150, 100, 100);
		assertFalse("two swipes up do not zoom", view.animating);
	}
}
