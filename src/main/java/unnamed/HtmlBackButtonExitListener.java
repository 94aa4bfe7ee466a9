package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.MyApplication;

final class HtmlBackButtonExitListener
        implements DialogInterface.OnClickListener
{
    private HtmlBackButtonListener parent;

    HtmlBackButtonExitListener(HtmlBackButtonListener paramHtmlBackButtonListener)
    {
        this.parent = paramHtmlBackButtonListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // The result must be set before System.exit, which ends the process immediately.
        this.parent.activity.setResult(-1);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
