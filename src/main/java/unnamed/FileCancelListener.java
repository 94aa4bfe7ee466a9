/*
 * A click handler with an empty body: choosing it has no effect beyond the dialog closing.
 */
package unnamed;

import android.content.DialogInterface;

final class FileCancelListener implements DialogInterface.OnClickListener {
	FileCancelListener(FileItemClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
