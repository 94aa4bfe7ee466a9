/*
 * Touch handler that calls keepVisible on the image viewer's controller for every touch event,
 * without taking focus or consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.keepVisible();
		return false;
	}

}
