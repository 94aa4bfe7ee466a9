package unnamed;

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
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // Reports RESULT_CANCELED. The dialog closes itself and the activity stays open.
        this.activity.setResult(0);
    }
}
