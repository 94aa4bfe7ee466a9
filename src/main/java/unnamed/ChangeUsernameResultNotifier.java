/*
 * Runnable that shows the given message as a long Toast, on the activity reached through the
 * ChangeUsernameTask's click listener.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameResultNotifier implements Runnable {
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameResultNotifier(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.clickListener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
