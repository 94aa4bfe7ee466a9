/*
 * Shows the outcome held in a ResultHolder from the ActionProgressThread's activity. If the
 * response carries actions, it starts AlertDialogActivity for a result, described by the first
 * action. Otherwise it shows a plain alert with the response message and one button handled by
 * ReturnClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralvavio.client1260255.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {
	final ResultHolder result;
	final ActionProgressThread host;

	ResultDialogTask(ActionProgressThread host, ResultHolder resultHolder) {
		this.host = host;
		result = resultHolder;
	}

	public final void run() {
		if (this.result.response.actions != null && this.result.response.actions.size() > 0) {
			// 弹出AlertDialog对话框
			Intent localIntent = new Intent(this.host.activity, AlertDialogActivity.class);
			localIntent.putExtra("ReturnCode", this.result.response.message);
			localIntent.putExtra("Status", this.result.response.success);
			localIntent.putExtra("UIControl", ((ActionItem) this.result.response.actions.get(0)).uiControl);
			// The first action travels as a Serializable extra, so ActionItem must be serializable
			// or this cast throws.
			localIntent.putExtra("ActionItem", (Serializable) this.result.response.actions.get(0));
			// The outcome comes back to the host activity's onActivityResult under request code
			// 60234.
			this.host.activity.startActivityForResult(localIntent, 60234);
		} else {
			new AlertDialog.Builder(this.host.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.result.response.message)
					.setNegativeButton(2131165220, new ReturnClickListener(this)).show();
		}
	}
}
