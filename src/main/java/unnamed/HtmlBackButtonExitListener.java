/*
 * Confirms the exit dialog: sets RESULT_OK on the owning listener's activity and runs the
 * application's exit routine. It then ends the process with System.exit(0), so nothing after that
 * call runs.
 */
package unnamed;

import android.app.Activity;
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
    public final void onClick(DialogInterface dialog, int which)
    {
        this.parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
