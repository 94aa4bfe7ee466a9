/*
 * Hosts ManageAccountView, which gets this activity as context and owner. Nothing here sets the
 * public listView field, so it is left for that view to fill.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** Account management: change user name or password, switch account, user info. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}
}
