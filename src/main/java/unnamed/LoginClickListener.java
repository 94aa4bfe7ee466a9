/*
 * Login button handler. It reads and trims both fields and does nothing if either is empty.
 * Otherwise it runs LoginTask on a new background thread, so the network request stays off the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	final LoginView view;
	private EditText usernameField;
	private EditText passwordField;

	/**
	 * The activity argument is not kept; LoginTask reaches the activity through view.
	 */
	LoginClickListener(LoginView view, LoginActivity activity, EditText username,
			EditText password) {
		this.view = view;
		this.usernameField = username;
		this.passwordField = password;
	}

	public final void onClick(View v) {
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		if ((username == null) || (password == null) || (username.equals("")) || (password.equals(""))) {			
			return ;
		}
		new Thread(new LoginTask(this, username, password)).start();
	}

}
