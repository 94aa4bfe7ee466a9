/*
 * Runnable that shows the given exception's message as a long Toast, on the activity reached
 * through the ChangeUsernameTask's click listener.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameErrorNotifier implements Runnable {
	private ChangeUsernameTask task;
	private Exception exception;

	ChangeUsernameErrorNotifier(ChangeUsernameTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public final void run() {
		Toast.makeText(task.clickListener.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
