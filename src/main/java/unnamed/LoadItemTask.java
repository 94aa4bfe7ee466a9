/*
 * Fetches one item by id on a background thread, then on the UI thread runs its first action or
 * reports the failure.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

public final class LoadItemTask extends AsyncTask {
	private final Activity activity;
	private String error;

	public LoadItemTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// params[0] is the item id, and it is sent as the ZID query parameter.
			return new ApiResult(AppUtils.get(activity, null, "/content/ItemGet", "ZID=" + params[0], true));
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult r = (ApiResult) result;
		// A null result means the request or the parsing threw, and error holds that exception's
		// message.
		if (r == null)
			ActionLauncher.postMessage(activity, error, null);
		else if (r.status.success && r.status.actions.size() > 0)
			ActionLauncher.runAction(activity, (ActionItem) r.status.actions.get(0), null);
		else
			ActionLauncher.postMessage(activity, r.status.message, r.status);
	}
}
