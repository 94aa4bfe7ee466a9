/*
 * Marks the parent's activity result as cancelled when clicked; the activity stays open, and the
 * result takes effect only once it finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlBackCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener parent;

	HtmlBackCancelListener(HtmlBackClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
