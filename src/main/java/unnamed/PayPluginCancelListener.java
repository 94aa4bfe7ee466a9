/*
 * Cancel button of the pay plugin prompt: clicking does nothing, and the task is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class PayPluginCancelListener implements DialogInterface.OnClickListener {
	PayPluginCancelListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
