/*
 * On click, sets RESULT_CANCELED on the parent listener's activity without finishing it; the
 * result is delivered when the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlDragCancelListener implements DialogInterface.OnClickListener {
	private HtmlDragTouchListener parent;

	HtmlDragCancelListener(HtmlDragTouchListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.setResult(Activity.RESULT_CANCELED);
	}
}
