/*
 * Opens one of four account screens when a row of the account list is tapped. The target is chosen
 * by row position, and an isExtends extra of true is always passed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.ChangePasswordActivity;
import cn.ralvavio.client1260255.ChangeUsernameActivity;
import cn.ralvavio.client1260255.LoginActivity;
import cn.ralvavio.client1260255.ManageAccountActivity;
import cn.ralvavio.client1260255.UserInfoActivity;

final class AccountItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    /**
     * The activity argument is not stored; every launch goes through the activity held by the
     * view.
     */
    AccountItemClickListener(ManageAccountView manageView, ManageAccountActivity activity) {
        view = manageView;
    }

    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        Intent intent = new Intent();
        // Positions follow the order of the labels built in ManageAccountView: 0 opens change
        // username, 1 change password, 2 the login screen for switching accounts, and 3
        // UserInfoActivity for the user treaty.
        switch (position) {
            case 0:
                intent.setClass(view.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(view.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(view.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(view.activity, UserInfoActivity.class);
                break;

        }
        intent.putExtra("isExtends", true);
        view.activity.startActivity(intent);
    }

    private ManageAccountView view;
}
