/*
 * A dismiss-only logout button: clicking does nothing, and no reference to the owner is kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LoginPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
