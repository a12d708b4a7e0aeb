/*
 * Custom view that draws one bitmap fitted to its width and centred vertically, and lets the user
 * drag it, pinch between scale 1 and maxScale, and double-tap to zoom in or back out. displayRect
 * holds where the bitmap lands at the current scale and fullRect the same at scale 1, and onDraw
 * shifts the canvas by offsetX and offsetY before drawing into displayRect. Touches flow through
 * TouchHandler into the down, move and up handlers, and every scale change goes through
 * updateTransform, which rebuilds displayRect and clamps the offsets. mode is 0 when idle, 1 while
 * dragging and 2 while pinching.
 */
package org.prilarex.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

public class VScaleImageView extends View
{
	private Bitmap bitmap;
	private float maxScale = 3;

	private Paint paint;

	private RectF displayRect;
	private RectF fullRect;

	private Rect srcRect;

	private float scale;

	private float offsetX;
	private float offsetY;

	private float downX;
	private float downY;

	private float startOffsetX;
	private float startOffsetY;

	private long downTime;

	private long lastClickTime;
	private int clickCount;

	private float startScale;

	private float startDistance;
	private PointF midPoint;

	private int mode;

	private int bitmapWidth;
	private int bitmapHeight;
	
	/**
	 * Set when an animated zoom starts; while true, every touch event is consumed without effect.
	 */
	boolean animating;
	
	public VScaleImageView(Context context)
	{
		super(context);

		init();
	}

	public VScaleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public VScaleImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		init();
	}

	private void init()
	{
		setClickable(true);
		setOnTouchListener(new TouchHandler());

		midPoint = new PointF();

		paint = new Paint();
		paint.setAntiAlias(true);
		displayRect = new RectF();
		fullRect = new RectF();

		srcRect = new Rect();

		scale = 1;
		mode = 0;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		// Refits for the new size and resets zoom and pan. Example: a 1000x750 bitmap in a
		// 1080x1920 view scales by 1.08 to 1080x810, and top = (1920 - 810) / 2 = 555, so
		// displayRect becomes (0, 555, 1080, 1365).
		if (bitmap != null)
		{
			float bmpScale = (float) w / bitmapWidth;
			float top = (h - bitmapHeight * bmpScale) / 2;
			if (top > 0)
			{
				displayRect.set(0, top, w, bitmapHeight * bmpScale + top);
			}
			else
			{
				displayRect.set(0, 0, w, bitmapHeight * bmpScale);
			}
			fullRect.set(0, 0, w, bitmapHeight * bmpScale);

			scale = 1;

			mode = 0;

			offsetX = 0;
			offsetY = 0;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (bitmap != null)
		{
			canvas.save();
			canvas.translate(offsetX, offsetY);
			System.out.println("t:" + offsetX);
			
			canvas.drawBitmap(bitmap, srcRect, displayRect, paint);

			canvas.restore();
			
		}
	}
	
	public void setImageResource(int resId)
	{
		if(resId != 0)
		{
			this.setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
		}
	}

	/**
	 * True when not zoomed or when the image's left edge sits on the view's left edge.
	 */
	public boolean isLeftOver()
	{
		System.out.println("isLeftOver");
		System.out.println(getId());
		return isFloatEqual(scale, 1) || offsetX == 0;
	}

	public boolean isRightOver()
	{
		System.out.println("isRightOver");
		return isFloatEqual(scale, 1) || offsetX + displayRect.right == this.getWidth();
	}

	public void setImageBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;

		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		
		srcRect.set(0, 0, bitmapWidth, bitmapHeight);
		
		// Before the first layout getWidth() is 0, so displayRect is empty here until
		// onSizeChanged recomputes it.
		float bmpScale = (float) getWidth() / bitmapWidth;
		float top = (getHeight() - bitmapHeight * bmpScale) / 2;
		if (top > 0)
		{
			displayRect.set(0, top, getWidth(), bitmapHeight * bmpScale + top);
		}
		else
		{
			displayRect.set(0, 0, getWidth(), bitmapHeight * bmpScale);
		}
		fullRect.set(0, 0, getWidth(), bitmapHeight * bmpScale);

		scale = 1;

		mode = 0;

		offsetX = 0;
		offsetY = 0;

		invalidate();
	}

	private float spacing(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void calcMidPoint(PointF point, MotionEvent event)
	{
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private void onActionDown(float x, float y)
	{
		mode = 1;
		downX = x;
		downY = y;
		startOffsetX = offsetX;
		startOffsetY = offsetY;
		downTime = System.currentTimeMillis();

		// A first tap older than 200 ms no longer counts toward a double tap.
		if (clickCount == 1 && downTime - lastClickTime > 200)
			clickCount = 0;
	}

	private void onActionMove(float x, float y, MotionEvent event)
	{
		if (mode == 1) // 单指拖动
		{
			float offsetDeltaX = (x - downX);
			float tempOffsetX = startOffsetX + offsetDeltaX;
			float offsetDeltaY = (y - downY);
			float tempOffsetY = startOffsetY + offsetDeltaY;

			// The drag direction picks the bound: moving left, offsetX may not drop below
			// getWidth() - displayRect.right; moving right, it may not rise above 0.
			boolean toLeft = downX - x > 0;

			if (toLeft)
			{
				if (displayRect.right + tempOffsetX > this.getWidth())
				{
					offsetX = tempOffsetX;
				}
				else
				{
					offsetX = this.getWidth() - displayRect.right;
				}
			}
			else
			{
				if (tempOffsetX < 0)
				{
					offsetX = tempOffsetX;
				}
				else
				{
					offsetX = 0;
				}
			}
			
			boolean toTop = downY - y > 0;

			if (toTop)
			{
				if (displayRect.height() + tempOffsetY > this.getHeight())
				{
					offsetY = tempOffsetY;
				}
				else
				{
					// An image shorter than the view stays at offset 0, its centring coming from
					// displayRect.top.
					if(this.getHeight() > displayRect.height())
						offsetY = 0;
					else
						offsetY = this.getHeight() - displayRect.height();
				}
			}
			else
			{
				if (tempOffsetY < 0)
				{
					offsetY = tempOffsetY;
				}
				else
				{
					offsetY = 0;
				}
			}

			invalidate();
		}
		else if (mode == 2) // 双指缩放
		{
			float newDistance = spacing(event);
			// Scale grows by the relative change in finger distance: from scale 1 with fingers 200
			// px apart, spreading to 300 px gives 1 + 100 / 200 = 1.5.
			float newScale = startScale + (newDistance - startDistance)
					/ startDistance;

			// Old and new focus are both the pinch midpoint, so the image point under it stays
			// put.
			updateTransform(newScale, this.scale, this.offsetX, this.offsetY, this.displayRect.top,
					midPoint.x, midPoint.y, midPoint.x, midPoint.y, false, true);
			
		}
	}

	private void onActionUp(float x, float y)
	{
		mode = 0; // 松开以后拖动模式退出
		// A release within 200 ms that has not moved past the 20 px limit in any direction counts
		// as a tap, and the second tap zooms.
		if (!((Math.abs(x - downX) > 20) || (Math.abs(y - downY) > 20)))
		{
			if (System.currentTimeMillis() - downTime < 200)
			{
				lastClickTime = System.currentTimeMillis();
				clickCount++;
				if (clickCount == 2)
				{
					zoomAt(x, y);
					clickCount = 0;
				}
			}
		}
		else
		{
			clickCount = 0;
		}
	}

	private class TouchHandler implements OnTouchListener
	{
		public boolean onTouch(View view, MotionEvent event)
		{
			if (animating)
			{
				return true;
			}
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction() & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				onActionDown(x, y);
				break;
			case MotionEvent.ACTION_UP:
				onActionUp(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				onActionMove(x, y, event);
				break;
			// Ends the pinch; the remaining finger does not drag until a fresh ACTION_DOWN.
			case MotionEvent.ACTION_POINTER_UP:
				mode = 0;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mode = 2;
				startScale = scale;
				startDistance = spacing(event);
				calcMidPoint(midPoint, event);
				break;
			}
			return true;
		}
	}

	final void updateTransform(float newScale, float oldScale, float oldOffsetX, float oldOffsetY, float oldDisplayTop, float lastFocusX,
			float lastFocusY, float focusX, float focusY, boolean animate, boolean invalidate)
	{
		if (animate)
		{
			this.animating = true;
			new ZoomAnimator(this, newScale, oldScale, lastFocusX, focusX, lastFocusY, focusY, oldOffsetX, oldOffsetY, oldDisplayTop).start();
		}
		else
		{
			if (isFloatEqual(newScale, this.maxScale))
			{
				this.scale = this.maxScale;
			}
			else if (newScale < this.maxScale && newScale >= 1)
			{
				this.scale = newScale;
			}
			else if (newScale > this.maxScale)
			{
				this.scale = this.maxScale;
			}
			else
			{
				this.scale = 1;
			}

			// The content point under lastFocus is (lastFocus - oldOffset) / oldScale, and the new
			// offset places it under focus: at scale 1 with offsetX 0, zooming to 2 about x = 540
			// gives 540 - 540 * 2 = -540. The Y form also subtracts oldDisplayTop, because
			// centring moves displayRect.top as the scale changes.
			final float newOffsetX = focusX - (lastFocusX - oldOffsetX) / oldScale
					* this.scale;
			final float newOffsetY = focusY - (lastFocusY - oldOffsetY - oldDisplayTop)
					/ oldScale * this.scale;

			displayRect.top = 0;
			displayRect.right = fullRect.right * this.scale;
			displayRect.bottom = fullRect.bottom * this.scale;

			float top = (this.getHeight() - displayRect.height()) / 2;
			if (top > 0)
			{
				displayRect.top = top;
				displayRect.bottom += top;
			}
			else
			{
				displayRect.top = 0;
			}

			// With the example above the rect is 2160 wide, so -540 leaves the right edge past
			// 1080 and is kept; an offset pulling an edge inside the view snaps to that edge.
			if (this.displayRect.right + newOffsetX > this.getWidth() && newOffsetX < 0)
			{
				this.offsetX = newOffsetX;
			}
			else
			{
				if (this.displayRect.right + newOffsetX <= this.getWidth())
				{
					this.offsetX = this.getWidth() - this.displayRect.right;
				}
				else
				{
					if (newOffsetX >= 0)
					{
						this.offsetX = 0;
					}
				}
			}

			if (this.displayRect.height() + newOffsetY > this.getHeight() && newOffsetY < 0)
			{
				this.offsetY = newOffsetY;
			}
			else
			{
				if (this.displayRect.height() + newOffsetY <= this.getHeight())
				{
					if(this.getHeight() > this.displayRect.height())
						this.offsetY = 0;
					else
						this.offsetY = this.getHeight() - this.displayRect.height();
				}
				else
				{
					if (newOffsetY >= 0)
					{
						this.offsetY = 0;
					}
				}
			}

			// postInvalidate may be called from a thread other than the UI thread.
			if (invalidate) // 重新绘制图片
			{
				invalidate();
			}
			else
			{
				postInvalidate();
			}
		}
	}

	/**
	 * Toggles between maxScale and 1 with animation, moving the tapped point toward the view
	 * centre.
	 */
	protected void zoomAt(float x, float y)
	{
		if (isFloatEqual(this.scale, this.maxScale))
		{
			updateTransform(1f, scale, offsetX, offsetY, displayRect.top, x, y,
					this.getWidth() / 2f, this.getHeight() / 2f, true, true);
		}
		else
		{
			updateTransform(maxScale, scale, offsetX, offsetY, displayRect.top, x, y,
					this.getWidth() / 2f, this.getHeight() / 2f, true, true);
		}
	}

	private boolean isFloatEqual(float a, float b)
	{
		return Math.abs(a - b) < 0.000001;
	}
}
