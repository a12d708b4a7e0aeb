/*
 * Custom View that draws a green stroked square centred on the last focus point. Drawing happens
 * only while visible is set.
 */
package org.prilarex.mobile.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Focus marker drawn over the camera preview: a square around the focus point, shown once focus
 * succeeded.
 */
public class ZCameraCursor extends View {
	/**
	 * Half the side: the square is 120 px wide, from x-60 to x+60.
	 */
	private static final float HALF_SIZE = 60;

	private final Paint paint;
	private float x;
	private float y;
	private boolean visible;

	public ZCameraCursor(Context context) {
		super(context);
		paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
		// invalidate makes onDraw run again with the new position.
		invalidate();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// While hidden, nothing is drawn, though the position is still kept.
		if (visible) {
			canvas.drawRect(x - HALF_SIZE, y - HALF_SIZE, x + HALF_SIZE, y + HALF_SIZE, paint);
		}
	}
}
