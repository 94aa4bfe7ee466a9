/*
 * The click does nothing, so declining only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class HtmlDownloadCancelListener implements DialogInterface.OnClickListener {
	HtmlDownloadCancelListener(HtmlDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
