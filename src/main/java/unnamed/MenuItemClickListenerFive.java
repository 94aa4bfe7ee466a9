/*
 * Reads the stored username from the "login" preferences and shows a dialog. The message differs
 * when no name is stored; otherwise a label is followed by the name. The positive button hands
 * over to ManageAccountDialogListener, and the negative one only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralvavio.client1260255.R;

/** Option kind 5: shows the current account and offers account management. */
final class MenuItemClickListenerFive implements View.OnClickListener {
	final OptionListAdapter owner;

	MenuItemClickListenerFive(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		String name = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(owner.activity).setIcon(2130837615).setTitle(R.string.user_manage)
				.setMessage(name.equals("") ? owner.activity.getString(2131165224) : owner.activity.getString(2131165333) + "：" + name)
				.setPositiveButton(R.string.user_manage, new ManageAccountDialogListener(this))
				.setNegativeButton(2131165217, null).show();
	}
}
