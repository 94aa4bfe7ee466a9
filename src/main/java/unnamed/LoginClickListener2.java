/*
 * Login button of the login prompt dialog. It starts LoginActivity with "isExtends" set to true,
 * then finishes the user-info activity that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.LoginActivity;

final class LoginClickListener2 implements
		DialogInterface.OnClickListener {
	private LoginPromptListener owner;

	LoginClickListener2(LoginPromptListener listener) {
		this.owner = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent localIntent = new Intent();
		localIntent.setClass(owner.owner.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(localIntent);
		owner.owner.activity.finish();
	}
}
