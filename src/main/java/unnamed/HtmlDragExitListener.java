/*
 * Positive button of HtmlDragTouchListener's exit dialog: reports RESULT_OK and calls the
 * application's exit routine. It then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.MyApplication;

final class HtmlDragExitListener
        implements DialogInterface.OnClickListener
{
    private HtmlDragTouchListener parent;

    HtmlDragExitListener(HtmlDragTouchListener paramHtmlDragTouchListener)
    {
        this.parent = paramHtmlDragTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.parent.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
