/*
 * Opens ImageViewerActivity from a plain Context rather than an Activity, carrying the stored
 * source id as the "SourceID" extra. Whichever dialog button fires it, the result is the same.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.ImageViewerActivity;

final class ImageViewContextClickListener implements
		DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;

	ImageViewContextClickListener(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent localIntent = new Intent(context, ImageViewerActivity.class);
		localIntent.putExtra("SourceID", this.sourceId);
		context.startActivity(localIntent);
	}
}
