/*
 * Toasts the message of an exception from the update check, for a long duration, on the activity
 * reached through the task's owner adapter.
 */
package unnamed;

import android.widget.Toast;

final class UpdateExceptionPostRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception exception;

	UpdateExceptionPostRunnable(UpdateCheckTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public final void run() {
		Toast.makeText(task.owner.adapter.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
