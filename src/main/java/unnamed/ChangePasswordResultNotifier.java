/*
 * Runnable that shows the given message as a long Toast, on the context reached through the
 * ChangePasswordTask's click listener.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultNotifier implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordResultNotifier(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.clickListener.owner.owner, message, Toast.LENGTH_LONG).show();
	}
}
