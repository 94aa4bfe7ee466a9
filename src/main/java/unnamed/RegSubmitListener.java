/*
 * On submit, reads and trims the four form fields and starts a RegTask on a new thread only when
 * both username and password are non-empty; phone and email may be empty. Nothing is shown to the
 * user when the check fails.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.RegActivity;

final class RegSubmitListener implements View.OnClickListener {

    /**
     * The activity argument is not stored; the task reaches the activity through the form.
     */
    RegSubmitListener(RegFormView form, RegActivity activity, EditText name, EditText password, EditText phone, EditText email) {
        this.form = form;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void onClick(View view) {
        String name1 = name.getText().toString().trim();
        String password1 = password.getText().toString().trim();
        String phone1 = phone.getText().toString().trim();
        String email1 = email.getText().toString().trim();

        if (name1 != null && password1 != null && !name1.equals("") && !password1.equals("")) {
            (new Thread(new RegTask(this, name1, password1, phone1, email1))).start();
        }
    }

    final RegFormView form;
    private EditText name;
    private EditText password;
    private EditText phone;
    private EditText email;
}
