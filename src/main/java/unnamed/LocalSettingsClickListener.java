/*
 * Click handler for an option row that starts LocalSettingsActivity from the adapter's activity.
 * OptionListAdapter attaches it to rows whose kind is 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent localIntent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		this.adapter.activity.startActivity(localIntent);
	}
}
