/*
 * On click, sets RESULT_CANCELED on the parent's activity without finishing it, so the result is
 * delivered only when that activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlBackButtonCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackButtonListener parent;

	HtmlBackButtonCancelListener(HtmlBackButtonListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
