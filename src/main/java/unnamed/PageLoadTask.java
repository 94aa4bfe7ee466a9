/*
 * Sends a URL and a kind to the server in the background. When the answer succeeds with actions,
 * they are offered in a chooser; any failure stays silent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

public final class PageLoadTask extends AsyncTask {
	private final Context context;
	private final String url;
	private final int kind;

	public PageLoadTask(Context context, String url, int kind) {
		this.context = context;
		this.url = url;
		this.kind = kind;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// The URL is form-encoded so its own ? and & characters do not split this query; Kind
			// is sent as a number.
			return new ApiResult(AppUtils.get(context, null, "/content/PageLoad",
					"Url=" + URLEncoder.encode(url) + "&Kind=" + kind, true));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult r = (ApiResult) result;
		// The chooser needs an Activity, so with a plain Context it is never shown.
		if (r != null && r.status.success && r.status.actions.size() > 0 && context instanceof Activity)
			ActionLauncher.showActionChooser((Activity) context, r.status.actions, null);
	}
}
