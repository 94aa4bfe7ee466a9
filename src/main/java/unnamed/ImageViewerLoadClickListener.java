/*
 * Row click from the image list that starts a new ImageFetchTask for the viewer's current source
 * id; each click starts a separate task.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.ImageViewerActivity;

final class ImageViewerLoadClickListener implements View.OnClickListener {
	
	private ImageListAdapter adapter;
	
	ImageViewerLoadClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new ImageFetchTask(adapter.activity,
				ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
