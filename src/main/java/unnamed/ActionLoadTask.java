/*
 * Loads the data for an action item in the background, then shows it in one of three ways chosen
 * by mode. The constructor shows a spinner dialog at once. doInBackground calls fetchData, which
 * stores the response in the result field, and onPostExecute reads that field on the UI thread. A
 * mode of 0 starts BaseActivity, 1 starts it for a result, and a negative mode adds an ActionView
 * to the given layout. A failed status or a thrown request is reported through
 * ActionLauncher.postMessage instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.LayoutRelative;
import cn.ralvavio.client1260255.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private Intent intent;
    /**
     * Picks the branch in onPostExecute: 0 plain start, 1 start for a result, negative inline.
     * layout and layoutParams are read only on the negative branch.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private int shareType;
    private String paramSuffix;
    /**
     * Written by fetchData and read in onPostExecute. It stays null when the request throws.
     */
    private ShareResult result;
    /**
     * Created and shown in the constructor, and dismissed again in onPostExecute.
     */
    private ProgressDialog progressDialog;

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        return fetchData();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object data) {
        // A null result means the request threw and fetchData has already posted that message. So
        // only a response whose status reports failure is posted here.
        if (this.result == null || !this.result.status.success) {
            if (this.result != null) {
                ActionLauncher.postMessage((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else if (this.mode >= 0) {
            // Every extra comes from the action item, the loaded result or a constructor argument,
            // so the started activity can rebuild the action without a new request.
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("ApiFormShowList", this.result);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            this.intent.putExtra("ShareType", this.shareType);
            // Items without keepHistory leave the back stack once the user moves on.
            if (!this.actionItem.keepHistory) {
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // On the non-negative branch a mode above 1 builds the intent but starts no activity.
            if (this.mode == 0) {
                this.context.startActivity(this.intent);
            } else if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(this.intent, 60234);
            }
        } else {
            // A negative mode shows the action inline instead of opening a new activity
            ActionView actionView = new ActionView(this.context);
            actionView.setLayoutParams(this.layoutParams);
            actionView.showAction((BaseActivity) this.context, this.actionItem, this.result, 0);
            this.layout.addView(actionView);
        }
        // Reached on every branch, so the spinner closes whether the action was shown, launched or
        // failed.
        this.progressDialog.dismiss();
        super.onPostExecute(data);
    }

    /**
     * Must be built on the UI thread because it shows a dialog at once. paramSuffix is appended
     * to actionParam.
     */
    public ActionLoadTask(Context context, ActionItem actionItem, Intent intent, String paramSuffix, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.paramSuffix = paramSuffix;
        // The dialog can be dismissed with back or an outside touch. That only hides it, and the
        // background request keeps running.
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(context.getString(R.string.tip_data_loading));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.progressDialog.show();
    }

    private ShareResult fetchData() {
        try {
            // The request parameter is actionParam with paramSuffix appended. For example, "a=1"
            // and "&p=2" give "a=1&p=2".
            this.result = AppUtils.requestActionData(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.paramSuffix, this.actionItem, false);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
            ActionLauncher.postMessage((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }
}
