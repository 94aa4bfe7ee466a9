package unnamed;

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
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.parent.activity.setResult(-1);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
