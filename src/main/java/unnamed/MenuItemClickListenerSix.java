/*
 * Exits the whole application through MyApplication's instance when the option is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.MyApplication;

/** Option kind 6: leaves the app. */
final class MenuItemClickListenerSix implements View.OnClickListener {
	MenuItemClickListenerSix(OptionListAdapter adapter) {
	}

	public final void onClick(View v) {
		MyApplication.instance.exit();
	}
}
