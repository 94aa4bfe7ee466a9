/*
 * Nothing happens on click, and the constructor keeps no reference to the listener it is given.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the inner web view download dialog; the dialog closes by itself.
 */
final class InnerWebDownloadCancelListener implements DialogInterface.OnClickListener {
	InnerWebDownloadCancelListener(InnerWebViewDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
