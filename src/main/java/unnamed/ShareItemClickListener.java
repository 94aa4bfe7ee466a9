/*
 * Starts a share for the tapped target. A cancelable spinner dialog is stored in the activity and
 * shown, then ShareTask runs on a new thread. The dialog must be stored before the thread starts,
 * because ShareTask reads it back to dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.ShareActivity;

public final class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        // Only types 1 and 2 need wxApi's app. A null wxApi skips this check and the share goes
        // ahead; otherwise a missing app ends the click with a message.
        if (((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1 ||
                ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2) {
            // 微信分享时需确认已安装微信
            if (null != MyApplication.wxApi && !MyApplication.wxApi.isWXAppInstalled()) {
                ShareActivity.showMessage(activity, activity, activity.getString(R.string.no_weixin));
                return;
            }
        }
        // Each tap stores a fresh dialog, replacing any earlier one.
        ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
        ShareActivity.getProgressDialog(activity).setCancelable(true);
        ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.fetchingData));
        ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ShareActivity.getProgressDialog(activity).show();
        (new Thread(new ShareTask(this, position))).start();
    }

    final ShareActivity activity;
}
