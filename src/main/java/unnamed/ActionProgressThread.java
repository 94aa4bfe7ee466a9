/*
 * Worker thread for type 4 actions. It builds the query, requests /content/ActionPost, dismisses
 * the spinner it was given, and posts a ResultDialogTask holding the wrapped response to the
 * handler. On any exception it dismisses the spinner and posts the error message instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import java.net.URLEncoder;

public final class ActionProgressThread extends Thread {
	private final ActionOption[] options;
	final Activity activity;
	private final ActionItem action;
	private final String extraParam;
	private final InnerItem innerItem;
	private final ProgressDialog progressDialog;

	public ActionProgressThread(ActionOption[] options, Activity activity, ActionItem action, String extraParam,
			InnerItem innerItem, ProgressDialog progressDialog) {
		this.options = options;
		this.activity = activity;
		this.action = action;
		this.extraParam = extraParam;
		this.innerItem = innerItem;
		this.progressDialog = progressDialog;
	}

	public final void run() {
		try {
			String query = AppUtils.ids(action) + extraParam;
			for (int i = 0; options != null && i < options.length; i++)
				query += "&" + options[i].name + "=" + URLEncoder.encode(options[i].value);
			// fresh is true, so the cache argument AppUtils.get passes on is always false here.
			ResultHolder holder = new ResultHolder(AppUtils.get(activity, action, "/content/ActionPost", query, true));
			progressDialog.dismiss();
			ActionLauncher.handler.post(new ResultDialogTask(this, holder));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.postMessage(activity, e.getMessage(), null);
		}
	}
}
