/*
 * Click handler that calls toggle on the image viewer's controller every time the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.ImageViewerActivity;

public final class ImageViewerToolbarListener implements View.OnClickListener {
	
	private ImageViewerActivity activity;

	public ImageViewerToolbarListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.controller.toggle();
	}

}
