/*
 * Shared flow for the background load tasks. The constructor shows a cancelable spinner at once,
 * and doInBackground calls the subclass's load and then statusOf. onPostExecute dismisses the
 * spinner and either reports a failed status or opens BaseActivity with the loaded data, which
 * putData adds. Subclasses choose only the request, where the status sits in the result, and the
 * extra key for the data.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.LayoutRelative;

import java.io.Serializable;

abstract class ActionTaskBase extends AsyncTask {
	final Context context;
	final ActionItem action;
	final String extraParam;
	/**
	 * Launch mode from dispatchAction's loadMsgFlag: 0 starts the activity, 1 starts it for a
	 * result, and a negative value opens nothing after a successful load.
	 */
	private final int mode;
	private final InnerItem innerItem;
	private final ProgressDialog progressDialog;
	/**
	 * Written on the background thread and read in onPostExecute; it stays null when load throws.
	 */
	private ActionCallback2 status;
	private Serializable data;

	ActionTaskBase(Context context, ActionItem action, Intent intent, String extraParam, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.extraParam = extraParam;
		this.mode = mode;
		this.innerItem = innerItem;
		// The spinner is shown inside the constructor, so tasks are created on the UI thread.
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(context.getString(R.string.tip_data_loading));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	abstract Serializable load() throws Exception;

	abstract ActionCallback2 statusOf(Serializable data);

	abstract void putData(Intent intent, Serializable data);

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			data = load();
			status = statusOf(data);
		} catch (Exception e) {
			e.printStackTrace();
			ActionLauncher.postMessage((Activity) context, e.getMessage(), null);
		}
		return data;
	}

	@Override
	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		if (status == null)
			return;
		if (!status.success) {
			// Passing the status lets the message dialog offer the status's actions as choices.
			ActionLauncher.postMessage((Activity) context, status.message, status);
		} else if (mode >= 0) {
			// The original action is attached, not a copy with extraParam added; extraParam went
			// only into the request.
			Intent intent = new Intent(context, BaseActivity.class);
			putData(intent, data);
			intent.putExtra("ActionItem", action);
			intent.putExtra("ZID", action.zid);
			intent.putExtra("ActionID", action.actionId);
			intent.putExtra("SourceID", action.sourceId);
			intent.putExtra("ActionParam", action.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if (!action.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
