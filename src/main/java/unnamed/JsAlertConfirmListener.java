/*
 * Keeps only the JsResult of one JavaScript alert, and not the chrome client it is given, then
 * confirms that result when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Confirm button of a JavaScript alert: confirms the result so the page's script goes on.
 */
final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
	private JsResult jsResult;

	JsAlertConfirmListener(FileChooserChromeClient client, JsResult jsResult) {
		this.jsResult = jsResult;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.jsResult.confirm();
	}
}
