package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * Gallery that the auto-scroll tasks step one item at a time from their own threads.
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
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
	}

	public void scrollPrevious()
	{
		post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
	}
}
