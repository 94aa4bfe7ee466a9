/*
 * Run with a parsed update response, it toasts the status message, substituting the update_latest
 * string when that message is null or empty; the activity comes from the task's owner adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.R;

/** The server has no newer version: shows its message. */
final class UpdateErrorPostRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateInfo info;

	UpdateErrorPostRunnable(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	public final void run() {
		String msg = info.result.message;
		if (msg == null || msg.equals(""))
			msg = task.owner.adapter.activity.getString(R.string.update_latest);
		Toast.makeText(task.owner.adapter.activity, msg, Toast.LENGTH_LONG).show();
	}
}
