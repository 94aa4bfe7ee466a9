/*
 * Login screen layout. It inflates the login form into itself and wires the login button to a
 * LoginClickListener holding the username and password fields. It also sets the activity header to
 * the login title string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.LoginActivity;
import cn.ralvavio.client1260255.R;

public final class LoginView extends RelativeLayout {

	final LoginActivity activity;
	
	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflating with this view as root attaches the form, so the findViewById calls below
		// search it.
		inflate(context, R.layout.login, this);
		EditText userName = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);
		TextView loginButton = (TextView) findViewById(R.id.loginbutton);		
		loginButton.setOnClickListener(new LoginClickListener(this, activity, userName,
				password));
		activity.setHeaderTitle(getResources().getString(R.string.login_error_title),
				null);
	}

}
