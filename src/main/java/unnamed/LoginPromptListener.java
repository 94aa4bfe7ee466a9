/*
 * Click handler on the login line of UserInfoView that picks a dialog from the stored login
 * string. When the string is non-empty, it offers a logout confirmation whose confirm button runs
 * ClearLoginListener. Otherwise it shows a dialog whose login, register and cancel buttons are
 * wired to their listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralvavio.client1260255.UserInfoActivity;

final class LoginPromptListener implements View.OnClickListener {
	private String loginInfo;
	final UserInfoView owner;

	LoginPromptListener(UserInfoView view,
			UserInfoActivity activity, String loginInfo) {
		this.owner = view;
		this.loginInfo = loginInfo;
	}

	public final void onClick(View view) {
		// loginInfo must be non-null; UserInfoView passes the stored value with an empty-string
		// default.
		if (!this.loginInfo.equals(""))
			new AlertDialog.Builder(this.owner.activity).setIcon(
					2130837615).setTitle(2131165219).setMessage(
					2131165367).setPositiveButton(
					2131165216, new ClearLoginListener(this))
					.setNegativeButton(2131165217, new LogoutCancelListener(this)).show();
		else
			new AlertDialog.Builder(this.owner.activity).setIcon(
					2130837615).setTitle(2131165219).setMessage(
					this.owner.activity.getString(2131165520)).setPositiveButton(2131165223, new LoginClickListener2(this)).setNeutralButton(2131165254, new RegisterClickListener(this)).setNegativeButton(
					2131165255, new LoginCancelListener(this)).show();
	}
}
