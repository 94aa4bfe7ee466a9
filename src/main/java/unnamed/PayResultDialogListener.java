/*
 * Dialog button handler that dismisses the dialog and sets the activity's result code to its
 * action item's uiControl value. It then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.PaylistActivity;

public final class PayResultDialogListener
        implements DialogInterface.OnClickListener
{
    private PaylistActivity activity;

    public PayResultDialogListener(PaylistActivity paramPaylistActivity)
    {
        this.activity = paramPaylistActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        this.activity.setResult(this.activity.actionItem.uiControl);
        this.activity.finish();
    }
}
