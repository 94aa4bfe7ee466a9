/*
 * Draws page dots centred in the view. Callers set the count and the highlighted index, and each
 * setter redraws the view.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots; the dot at the page index is highlighted.
 */
public class PointPageView extends View
{
	private int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context)
	{
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index)
	{
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The radius is a quarter of the height and the spacing is three radii. For example, width
		// 200, height 20 and 5 pages give r = 5, step 15 and centres at 70, 85, 100, 115 and 130.
		float r = getHeight() / 4f;
		float step = r * 3;
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++)
		{
			// An index outside 0 to pageCount - 1 highlights no dot, and a count of 0 draws
			// nothing.
			paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x88888888);
			canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
		}
	}
}
