/*
 * Keeps a login task and its ApiResult, and when run toasts result.status.message on the activity
 * reached through task.clickListener.view.
 */
package unnamed;

import android.widget.Toast;

/** Posted when the server turns the login down: shows its message. */
final class LoginSuccessRunnable implements Runnable {
	private LoginTask task;
	private ApiResult result;

	LoginSuccessRunnable(LoginTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(task.clickListener.view.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
