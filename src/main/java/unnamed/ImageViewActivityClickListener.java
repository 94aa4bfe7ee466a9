package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.ImageViewerActivity;

final class ImageViewActivityClickListener implements
		DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	ImageViewActivityClickListener(Activity a,String paramString) {
		this.activity = a;
		this.sourceId = paramString;
	}

	/**
	 * Opens the image viewer with the stored id in the "SourceID" extra. Which dialog button was
	 * pressed makes no difference.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(activity, ImageViewerActivity.class);
		localIntent.putExtra("SourceID", sourceId);
		activity.startActivity(localIntent);
	}
}
