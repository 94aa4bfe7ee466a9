/*
 * When the web page starts a download, asks the user to confirm with a dialog instead of
 * downloading at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralvavio.client1260255.HtmlModeActivity;
import cn.ralvavio.client1260255.R;

public final class HtmlDownloadListener implements DownloadListener {
	final HtmlModeActivity activity;

	public HtmlDownloadListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the url is handed to the confirm listener; the user agent, content disposition,
		// MIME type and length are not used here. Cancel goes to a separate listener.
		new AlertDialog.Builder(activity).setIcon(
				R.drawable.ic_stat_notify_download).setTitle(
				R.string.dialog_title_download_notify).setMessage(
				R.string.dialog_message_download_notify).setPositiveButton(
						R.string.dialog_yes,
				new HtmlDownloadConfirmListener(this, url)).setNegativeButton(
						R.string.dialog_cancel,
				new HtmlDownloadCancelListener(this)).show();
	}// end onDownloadStart()
}
