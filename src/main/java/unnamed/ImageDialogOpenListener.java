/*
 * On click, the image dialog opens the full image viewer for the same source id, passed as the
 * "SourceID" extra. It then finishes itself so the dialog is not left underneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.ImageViewDialogActivity;
import cn.ralvavio.client1260255.ImageViewerActivity;

public final class ImageDialogOpenListener implements
		View.OnClickListener {
	private ImageViewDialogActivity activity;
	
	public ImageDialogOpenListener(ImageViewDialogActivity context) {
		this.activity = context;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
	
}
