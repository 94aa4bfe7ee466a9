/*
 * Handles payment result messages for PaylistActivity. Message 1 carries a result string: the
 * handler dismisses the progress dialog and extracts the status between "resultStatus=" and the
 * next "}". The outcome either ends the activity with uiControl as result code or shows a dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralvavio.client1260255.PaylistActivity;

public final class PayResultHandler extends Handler
{
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity paylistActivity)
    {
        this.activity = paylistActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        try
        {
            String str = (String)paramMessage.obj;
            switch (paramMessage.what)
            {
                case 1:
                    this.activity.dismissProgress();
                    try
                    {
                        int j = str.indexOf("resultStatus=");
                        // For "resultStatus={9000};..." j is 0, k is 13 and status is "{9000}",
                        // braces included.
                        int k = "resultStatus=".length() + j;
                        String status = str.substring(k, str.indexOf("}", k) + 1);
                        // A verify result of 1 is checked before the status and shows the fixed
                        // message dialog whatever the status is.
                        if (new PayResultVerifier(str).verify(PaylistActivity.getResponse(this.activity).verifyData) == 1)
                        {
                            AppUtils.showDialog(this.activity, this.activity.getString(2131165219), this.activity.getResources().getString(2131165390), 17301543);
                        }
                        else if (status.equals("{9000}"))
                        {
                            this.activity.setResult(this.activity.actionItem.uiControl);
                            this.activity.finish();
                        }
                        else
                        {
                            // Other statuses look up a string resource named "alpay_error_" plus
                            // the status without braces, so "{6001}" gives "alpay_error_6001". An
                            // unknown name yields id 0, getString throws, and the catch shows the
                            // raw string instead.
                            AppUtils.showDialog(this.activity, this.activity.getString(2131165219), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), 2130837630);
                        }
                    }
                    catch (Exception localException)
                    {
                        localException.printStackTrace();
                        AppUtils.showDialog(this.activity, this.activity.getString(2131165219), str, 2130837630);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(paramMessage);
        }
        catch (Exception localException)
        {
            // The outer catch also covers a non-String obj, whose cast fails before any branch
            // runs.
            localException.printStackTrace();
        }
    }
}
