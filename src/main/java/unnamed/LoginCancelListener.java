/*
 * A dismiss-only button: clicking does nothing, and the constructor keeps no reference.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnClickListener {
	LoginCancelListener(LoginPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
