/*
 * Each click starts a new background thread running a ChangePasswordTask, which reads both
 * password fields and reaches the activity through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener
{

	/**
	 * The activity argument is not stored; the task finds the activity through owner.owner
	 * instead.
	 */
	ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		owner = view;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View view)
	{
		(new Thread(new ChangePasswordTask(this))).start();
	}

	final ChangePasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
}
