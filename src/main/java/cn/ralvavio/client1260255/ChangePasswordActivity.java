package cn.ralvavio.client1260255;

import android.os.Bundle;

import unnamed.ChangePasswordView;

/** Change the password of the logged-in account. */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}
}
