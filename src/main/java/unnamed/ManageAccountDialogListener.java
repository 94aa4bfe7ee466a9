package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.ManageAccountActivity;

final class ManageAccountDialogListener
        implements DialogInterface.OnClickListener
{
    private MenuItemClickListenerFive parent;

    ManageAccountDialogListener(MenuItemClickListenerFive parentFive)
    {
        this.parent = parentFive;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        // Opens account management through the owner's activity, with isExtends set to true for the
        // started activity.
        Intent localIntent = new Intent(this.parent.owner.activity, ManageAccountActivity.class);
        localIntent.putExtra("isExtends", true);
        this.parent.owner.activity.startActivity(localIntent);
    }
}
