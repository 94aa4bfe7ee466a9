/*
 * Opens the stored URL with an ACTION_VIEW intent started from the listener's activity, leaving
 * the download itself to whichever app answers the intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class HtmlDownloadConfirmListener implements DialogInterface.OnClickListener {
	private HtmlDownloadListener listener;
	private String url;

	HtmlDownloadConfirmListener(HtmlDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
