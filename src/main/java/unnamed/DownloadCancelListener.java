/*
 * The click body is empty, so the choice has no effect beyond the dialog's own closing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the content download dialog; the dialog closes by itself.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(ContentDownloadListener contentDownloadListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
