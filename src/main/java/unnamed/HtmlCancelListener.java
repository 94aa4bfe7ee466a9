/*
 * Dialog button handler that only sets RESULT_CANCELED on the activity; it does not finish the
 * activity or close anything.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlCancelListener
        implements DialogInterface.OnClickListener
{
    private HtmlModeActivity activity;

    public HtmlCancelListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.setResult(Activity.RESULT_CANCELED);
    }
}
