/*
 * Login screen whose layout and behavior come entirely from LoginView, which receives this
 * activity as both context and owner.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;

import unnamed.LoginView;

/** Login; on success LoginTask returns -1 (RESULT_OK) and finishes. */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}
}
