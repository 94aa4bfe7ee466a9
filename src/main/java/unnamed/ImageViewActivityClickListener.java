/*
 * Dialog button handler that opens ImageViewerActivity from the stored activity, passing the
 * stored source id under the "SourceID" extra. The dialog and the button index are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.ImageViewerActivity;

final class ImageViewActivityClickListener implements
		DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	ImageViewActivityClickListener(Activity activity,String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent localIntent = new Intent(activity, ImageViewerActivity.class);
		localIntent.putExtra("SourceID", sourceId);
		activity.startActivity(localIntent);
	}
}
