/*
 * Register button of the login prompt dialog. It opens RegActivity with "isExtends" set to true,
 * then finishes the user-info activity that showed the prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
	private LoginPromptListener owner;

	RegisterClickListener(LoginPromptListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent localIntent = new Intent();
		localIntent.setClass(owner.owner.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(localIntent);
		owner.owner.activity.finish();
	}
}
