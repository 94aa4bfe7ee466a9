package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralvavio.client1260255.RegActivity;

final class RegSubmitListener implements View.OnClickListener {

    RegSubmitListener(RegFormView regformview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3) {
        form = regformview;
        name = edittext;
        password = edittext1;
        phone = edittext2;
        email = edittext3;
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
