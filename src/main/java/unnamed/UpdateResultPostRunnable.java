/*
 * Acts as both the dialog's source and its confirm listener: run shows the given text with confirm
 * and cancel buttons, and confirming starts an ACTION_VIEW intent on the stored URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.R;

/** Shows the new version and its notes; "download" opens the download URL. */
final class UpdateResultPostRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask task;
	private String info;
	private String url;

	UpdateResultPostRunnable(UpdateCheckTask task, String info, String url) {
		this.task = task;
		this.info = info;
		this.url = url;
	}

	public final void run() {
		// The cancel button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(task.owner.adapter.activity).setIcon(2130837615).setTitle(2131165219).setMessage(info)
				.setPositiveButton(R.string.dialog_yes, this).setNegativeButton(R.string.dialog_cancel, null).show();
	}

	/**
	 * Registered only on the positive button, so which is not checked.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
