/*
 * Confirm button of the pay plugin prompt: it installs the plugin through PayPluginHelper, using
 * the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class PayPluginConfirmListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayPluginConfirmListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PayPluginHelper.installPlugin(task.activity);
	}
}
