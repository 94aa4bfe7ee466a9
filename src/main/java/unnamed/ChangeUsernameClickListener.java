/*
 * Each click starts a new background thread running a ChangeUsernameTask, which reads the password
 * and name fields and reaches the activity through owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.ChangeUsernameActivity;

final class ChangeUsernameClickListener
	implements View.OnClickListener
{

	/**
	 * The activity argument is not stored; the task uses owner.activity instead.
	 */
	ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText nameField)
	{
		owner = view;
		this.passwordField = passwordField;
		this.nameField = nameField;
	}

	public final void onClick(View view)
	{
		(new Thread(new ChangeUsernameTask(this))).start();
	}

	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText nameField;
}
