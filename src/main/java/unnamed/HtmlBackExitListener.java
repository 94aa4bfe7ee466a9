/*
 * Positive button of HtmlBackClickListener's exit dialog: reports RESULT_OK for the activity and
 * calls the application's exit routine. It then kills the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.MyApplication;

final class HtmlBackExitListener
        implements DialogInterface.OnClickListener
{
    private HtmlBackClickListener parent;

    HtmlBackExitListener(HtmlBackClickListener paramHtmlBackClickListener)
    {
        this.parent = paramHtmlBackClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
