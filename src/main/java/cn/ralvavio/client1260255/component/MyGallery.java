/*
 * Gives a Gallery one-item steps that other threads can request. Each step is posted to the UI
 * thread and stops at either end.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Gallery that the auto-scroll tasks step one item at a time from their own threads. A step
 * selects the neighbour directly: no fling animation is run.
 */
public class MyGallery extends Gallery
{
	public MyGallery(Context context)
	{
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollNext()
	{
		post(() -> step(1));
	}

	public void scrollPrevious()
	{
		post(() -> step(-1));
	}

	private void step(int offset)
	{
		int next = getSelectedItemPosition() + offset;
		// There is no wrap-around: with 5 items at position 4, scrollNext leaves the selection at
		// 4.
		if (next >= 0 && next < getCount()) setSelection(next);
	}
}
