package unnamed;

import android.content.DialogInterface;

final class ReturnClickListener implements DialogInterface.OnClickListener {
	ReturnClickListener(ResultDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
