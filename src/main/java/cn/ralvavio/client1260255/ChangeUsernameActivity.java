package cn.ralvavio.client1260255;

import android.os.Bundle;

import unnamed.ChangeUsernameView;

/** Change the user name of the logged-in account. */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}
}
