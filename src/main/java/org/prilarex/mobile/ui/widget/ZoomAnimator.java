/*
 * Background thread that animates a zoom in ten equal steps by calling the view's updateTransform.
 * Scale and focus are interpolated while the old offsets and display top stay fixed. The view's
 * animating flag is cleared when the thread ends, even if it was interrupted.
 */
package org.prilarex.mobile.ui.widget;

/**
 * Moves a VScaleImageView from its old scale and focus to the new ones in even steps over
 * DURATION milliseconds, then lets it take touches again.
 */
class ZoomAnimator extends Thread {
	private static final int STEPS = 10;
	/**
	 * Milliseconds: ten steps with nine 25 ms waits, about 225 ms of sleeping.
	 */
	private static final long DURATION = 250;

	private final VScaleImageView view;
	private final float newScale;
	private final float oldScale;
	private final float lastFocusX;
	private final float focusX;
	private final float lastFocusY;
	private final float focusY;
	private final float oldOffsetX;
	private final float oldOffsetY;
	private final float oldDisplayTop;

	ZoomAnimator(VScaleImageView view, float newScale, float oldScale, float lastFocusX,
			float focusX, float lastFocusY, float focusY, float oldOffsetX, float oldOffsetY,
			float oldDisplayTop) {
		this.view = view;
		this.newScale = newScale;
		this.oldScale = oldScale;
		this.lastFocusX = lastFocusX;
		this.focusX = focusX;
		this.lastFocusY = lastFocusY;
		this.focusY = focusY;
		this.oldOffsetX = oldOffsetX;
		this.oldOffsetY = oldOffsetY;
		this.oldDisplayTop = oldDisplayTop;
	}

	@Override
	public void run() {
		try {
			for (int i = 1; i <= STEPS; i++) {
				// t runs 0.1 to 1.0; from scale 1 to 2, step 5 gives t 0.5 and scale 1.5, and the
				// last step lands exactly on the new scale.
				float t = (float) i / STEPS;
				view.updateTransform(oldScale + (newScale - oldScale) * t, oldScale, oldOffsetX,
						oldOffsetY, oldDisplayTop, lastFocusX, lastFocusY,
						lastFocusX + (focusX - lastFocusX) * t,
						lastFocusY + (focusY - lastFocusY) * t, false, false);
				// No wait after the last step, so the final frame is followed at once by clearing
				// animating.
				if (i < STEPS) {
					Thread.sleep(DURATION / STEPS);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// In finally, so an interrupt cannot leave the view refusing touches.
			view.animating = false;
		}
	}
}
