/*
 * Personal info screen whose content and actions all come from UserInfoView, built with this
 * activity.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;

import unnamed.UserInfoView;

/** Personal info; logging out returns 1. */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}
}
