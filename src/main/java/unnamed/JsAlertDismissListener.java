/*
 * Confirms a JavaScript dialog's JsResult when its button is pressed, so the waiting page script
 * continues.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	private JsResult result;

	JsAlertDismissListener(HtmlChromeClient client, JsResult result) {
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
