/*
 * Runnable that shows the given exception's message as a long Toast, on the context reached
 * through the ChangePasswordTask's click listener.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordErrorNotifier implements Runnable {
	private ChangePasswordTask task;
	private Exception exception;

	ChangePasswordErrorNotifier(ChangePasswordTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	public final void run() {
		Toast.makeText(task.clickListener.owner.owner, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
