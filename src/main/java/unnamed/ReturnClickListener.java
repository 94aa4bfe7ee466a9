/*
 * Dismisses the dialog it belongs to when pressed, and nothing else happens on this button.
 */
package unnamed;

import android.content.DialogInterface;

final class ReturnClickListener implements DialogInterface.OnClickListener {
	private final ResultDialogTask task;

	ReturnClickListener(ResultDialogTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
