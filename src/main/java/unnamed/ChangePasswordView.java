/*
 * Inflates the change-password layout, wires its submit button to a ChangePasswordClickListener
 * holding the old and new password fields, and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.ChangePasswordActivity;
import unnamed.R;

public final class ChangePasswordView extends RelativeLayout{
	
	public ChangePasswordView(ChangePasswordActivity changepasswordactivity, Context context)
	{
		super(context);
		owner = changepasswordactivity;
		LayoutInflater.from(context).inflate(R.layout.changepwd, this, true);
		EditText edittext = (EditText)findViewById(R.id.edtOldPsw);
		EditText edittext1 = (EditText)findViewById(R.id.edtNewPsw);
		((TextView)findViewById(R.id.btnChangePwd)).setOnClickListener(new ChangePasswordClickListener(this, changepasswordactivity, edittext, edittext1));
		changepasswordactivity.setHeaderTitle(getResources().getString(R.string.changePwdText), null);
	}

	/**
	 * ChangePasswordTask uses this activity, reached as listener.owner.owner, for its handler, its
	 * preferences and finish.
	 */
	final ChangePasswordActivity owner;
}
