/*
 * Shows the message of a login exception as a long toast on the login view's activity.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception exception;

	LoginErrorRunnable(LoginTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public final void run() {
		// The activity is reached through the task's click listener and its view.
		Toast.makeText(task.clickListener.view.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
