/*
 * Builds the about text as the app name, a newline, then the version label, a colon and the
 * version string. The OK button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralvavio.client1260255.R;

/** Option kind 1: the about box. */
final class MenuItemClickListenerOne implements View.OnClickListener {
	private OptionListAdapter adapter;

	MenuItemClickListenerOne(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.option_about)
				.setMessage(adapter.activity.getString(R.string.app_name) + "\n" + adapter.activity.getString(R.string.current_version_label)
						+ "：" + adapter.activity.getString(R.string.app_version))
				.setPositiveButton(R.string.button_ok, null).show();
	}
}
