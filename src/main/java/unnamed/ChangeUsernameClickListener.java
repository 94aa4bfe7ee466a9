package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.ChangeUsernameActivity;

final class ChangeUsernameClickListener
	implements View.OnClickListener
{

	ChangeUsernameClickListener(ChangeUsernameView changeusernameview, ChangeUsernameActivity changeusernameactivity, EditText edittext, EditText edittext1)
	{
		owner = changeusernameview;
		passwordField = edittext;
		nameField = edittext1;
	}

	public final void onClick(View view)
	{
		(new Thread(new ChangeUsernameTask(this))).start();
	}

	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText nameField;
}
