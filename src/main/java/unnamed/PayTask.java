/*
 * Runs a payment request off the main thread, then starts the payment client on it. doInBackground
 * fetches the order through doPay and stores the PayResponse on the activity. onPostExecute acts
 * only when that response reports success, starting the flow chosen by payType. Type 1 hands the
 * order to MobilePayHelper with the activity's pay handler; type 2 starts PayPluginHelper and
 * offers a dialog when it does not return 0.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralvavio.client1260255.PaylistActivity;

public final class PayTask extends AsyncTask
{
    final PaylistActivity activity;
    private ActionItem payInfo;
    private Context context;
    /**
     * Sent to the server as PayType and selects the branch in onPostExecute; values other than 1
     * and 2 do nothing after the request.
     */
    private int payType;

    @Override
    protected final Object doInBackground(Object[] arrayOfObject)
    {
        return doPay();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        Boolean bool = (Boolean)paramObject;
        // Unboxing cannot fail, since doPay always returns a non-null Boolean; on false, no dialog
        // or message appears here.
        if (bool)
        {
            try
            {
                switch (this.payType)
                {
                    case 1:
                        if (new MobilePayHelper().pay(PaylistActivity.getResponse(this.activity).orderInfo, PaylistActivity.getPayHandler(this.activity), 1, this.activity))
                        {
                            this.activity.dismissProgress();
                            // Dismisses the old progress dialog before storing a new one, so only
                            // one shows while the payment runs.
                            PaylistActivity.setProgressDialog(this.activity, AppUtils.showProgress(this.activity, null, this.activity.getString(2131165252), false));
                        }
                        break;
                    case 2:
                    {
                        this.activity.dismissProgress();
                        String orderInfo = PaylistActivity.getResponse(this.activity).orderInfo;
                        // A non-zero return shows the confirm dialog; 0 shows nothing further
                        // here.
                        if (PayPluginHelper.startPay(this.activity, null, null, orderInfo, "00") != 0)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setIcon(2130837615)
                                .setTitle(2131165219).setMessage(2131165494)
                                .setPositiveButton(2131165417, new PayPluginConfirmListener(this))
                                .setNegativeButton(2131165408, new PayPluginCancelListener(this));
                            builder.create().show();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            catch (Exception localException)
            {
                // Any exception from either branch ends in a short toast; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, 2131165391, 0).show();
            }
        }
        super.onPostExecute(bool);
    }

    public PayTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
    {
        this.activity = paramPaylistActivity;
        this.payInfo = paramActionItem;
        this.context = paramContext;
        this.payType = paramInt;
    }

    private Boolean doPay()
    {
        boolean bool;
        try
        {
            PaylistActivity paylistActivity = this.activity;
            Context ctx = this.context;
            ActionItem item = this.payInfo;
            int type = this.payType;
            // actionParam is appended as is right after the ZID value, so it must carry its own
            // "&" separators; the common parameters go last.
            String url = ApiConfig.getBaseUrl(ctx, item.hostKey) + "/pay/PayGet." + ApiConfig.pageExt + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&ZID=" + item.zid + item.actionParam + "&PayType=" + type + "&UIControl=" + item.uiControl + ApiConfig.getCommonParams(ctx);
            // cacheTime goes in twice: as the cache value and as the flag cacheTime >= 0.
            PaylistActivity.setResponse(paylistActivity, new PayResponse(HttpClientHelper.request(ctx, url, item.cacheTime, item.cacheTime >= 0, false)));
            // Any failure in building, fetching or parsing the response makes doPay return false.
            bool = PaylistActivity.getResponse(this.activity).result.success;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            bool = false;
        }
        return Boolean.valueOf(bool);
    }
}
