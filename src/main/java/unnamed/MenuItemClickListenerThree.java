/*
 * Each click starts a new thread that runs UpdateCheckTask with this listener, so repeated clicks
 * start separate checks off the UI thread.
 */
package unnamed;

import android.view.View;

/** Option kind 3: checks the server for a newer version. */
final class MenuItemClickListenerThree implements View.OnClickListener {
	final OptionListAdapter adapter;

	MenuItemClickListenerThree(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
