/*
 * Toasts a connection timeout text, then ": " and the error description, on the web client's
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.R;

final class ReceivedErrorRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String description;

	ReceivedErrorRunnable(HtmlWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.activity, client.activity.getString(R.string.connection_timeout) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
