/*
 * Builds the account management screen: it inflates the shared option list layout, fills the list
 * with four fixed labels, attaches AccountItemClickListener and sets the header title. It writes
 * the ListView it finds into the activity's listView field, so the activity can use the list only
 * after this constructor has run.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.ManageAccountActivity;
import cn.ralvavio.client1260255.R;

public final class ManageAccountView extends RelativeLayout {

    public ManageAccountView(ManageAccountActivity manageaccountactivity, Context context) {
        super(context);
        activity = manageaccountactivity;
        ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.option_list, this, true);
        // The layout must contain optionList; OptionListView inflates the same layout.
        activity.listView = (ListView) findViewById(R.id.optionList);
        activity.listView.setDividerHeight(1);
        // The label order here defines the positions that AccountItemClickListener switches on, so
        // reordering one means reordering the other.
        activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[]{
                manageaccountactivity.getString(R.string.change_username),
                manageaccountactivity.getString(R.string.change_psw),
                manageaccountactivity.getString(R.string.toswitch),
                manageaccountactivity.getString(R.string.user_treaty)}));
        activity.listView.setOnItemClickListener(new AccountItemClickListener(this, manageaccountactivity));
        activity.setHeaderTitle(getResources().getString(R.string.user_manage), null);
    }

    final ManageAccountActivity activity;
}
