/*
 * Sends a submit command in the background and reports the server's status message, or the
 * exception message on any failure, through ActionLauncher.postMessage.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

public final class SubmitTask extends AsyncTask {
	private final Activity activity;

	public SubmitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// params[0] is the ZID and params[1] the command; a missing or non-String value throws
			// inside the try and ends as a failure message.
			ApiResult r = new ApiResult(AppUtils.get(activity, null, "/content/Submit",
					"ZID=" + URLEncoder.encode((String) params[0]) + "&Cmd=" + URLEncoder.encode((String) params[1]), true));
			ActionLauncher.postMessage(activity, r.status.message, r.status);
		} catch (Exception e) {
			ActionLauncher.postMessage(activity, e.getMessage(), null);
		}
		return null;
	}
}
