/*
 * Builds and shows the message dialog that ActionLauncher.postMessage posts to the handler. A
 * status carrying actions becomes a list titled with the message: the action titles, then Cancel,
 * with clicks routed to ActionChooserListener with no InnerItem. Otherwise it shows an info dialog
 * with the message and an OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import cn.ralvavio.client1260255.R;

public final class ActionPostRunnable implements Runnable {
	private final ActionCallback2 status;
	private final Activity activity;
	private final String message;

	public ActionPostRunnable(ActionCallback2 status, Activity activity, String message) {
		this.status = status;
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		AlertDialog.Builder b = new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon);
		if (status != null && status.actions.size() > 0) {
			CharSequence[] items = new CharSequence[status.actions.size() + 1];
			for (int i = 0; i < status.actions.size(); i++)
				items[i] = ((ActionItem) status.actions.get(i)).title;
			items[items.length - 1] = activity.getString(R.string.dialog_cancel);
			b.setTitle(message).setItems(items, new ActionChooserListener(items, activity, status.actions, null));
		} else {
			b.setTitle(R.string.title_info).setMessage(message).setPositiveButton(R.string.button_ok, null);
		}
		// Any failure to show the dialog is swallowed, so the post has no visible effect.
		try {
			b.show();
		} catch (Exception e) {
		}
	}
}
