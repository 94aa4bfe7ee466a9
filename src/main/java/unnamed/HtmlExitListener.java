/*
 * Exit confirmation handler that takes the activity directly: it sets RESULT_OK and calls the
 * application's exit routine. It then terminates the process with System.exit(0), which is why
 * setResult comes first.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.HtmlModeActivity;
import cn.ralvavio.client1260255.MyApplication;

public final class HtmlExitListener
        implements DialogInterface.OnClickListener
{
    private HtmlModeActivity activity;

    public HtmlExitListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
