/*
 * Builds the registration form: it inflates the reg layout, finds the username, password, phone
 * and email fields, and hands all four to a RegSubmitListener on the submit view. The listener
 * also carries this view, so the background RegTask can reach the activity through form.activity.
 * The header title is set once here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.RegActivity;

public final class RegFormView extends RelativeLayout {

    public RegFormView(RegActivity regactivity, Context context) {
        super(context);
        activity = regactivity;
        ((LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.reg, this, true);
        final EditText name = (EditText) findViewById(R.id.username);
        final EditText password = (EditText) findViewById(R.id.password);
        final EditText phone = (EditText) findViewById(R.id.phoneNamber);
        final EditText email = (EditText) findViewById(R.id.email);
        ((TextView) findViewById(R.id.formSubmit)).setOnClickListener(new RegSubmitListener(this, activity, name, password, phone, email));
        activity.setHeaderTitle(getResources().getString(R.string.userReg), null);
    }

    final RegActivity activity;
}
