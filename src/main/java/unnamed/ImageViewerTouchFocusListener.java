/*
 * Touch handler for the image viewer that calls keepVisible on the controller for every touch
 * event. It also gives the touched view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.ImageViewerActivity;

public final class ImageViewerTouchFocusListener implements View.OnTouchListener {
	
	private ImageViewerActivity activity;
	
	public ImageViewerTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.keepVisible();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

}
