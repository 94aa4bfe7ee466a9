/*
 * Sends the share request on a background thread and acts on the result. The activity's sharing
 * flag stops a second request from starting while one runs: it is set before the request and
 * cleared on an unsuccessful status or an exception. On success it opens BaseActivity with an
 * ActionItem of type 3, the share result and the share type, dismisses the progress dialog and
 * finishes the share screen. Otherwise it dismisses the dialog and posts a message runnable to the
 * handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {

    ShareTask(ShareItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public final void run() {
        try {
            // A share already in progress ends this run here.
            if (ShareActivity.isSharing(listener.activity))
                return;
            else {

                ShareActivity.setSharing(listener.activity, true);
                String actionItem = ShareActivity.getActionItem(listener.activity).toParamString();
                String shareTitle = ShareActivity.getShareTitle(listener.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type;
                String shareImgUrl = ShareActivity.getShareImageUrl(listener.activity);
                String shareContent = ShareActivity.getShareDescription(listener.activity);
                // All free-text values are URL-encoded; shareType is an int and is appended as it
                // is.
                String shareUrl = ApiConfig.getBaseUrl(listener.activity.getBaseContext(), "") + "/content/share2aiidnew." + ApiConfig.pageExt +
                        "?ActionItem=" + URLEncoder.encode(actionItem) +
                        "&title=" + URLEncoder.encode(shareTitle) +
                        "&sharetype=" + shareType +
                        "&imgurl=" + URLEncoder.encode(shareImgUrl) +
                        "&description=" + URLEncoder.encode(shareContent) +
                        ApiConfig.getCommonParams(listener.activity.getBaseContext());
                String result = HttpClientHelper.request(listener.activity.getBaseContext(), shareUrl, 0, true, false);
                // The result is stored on the activity so that ShareSuccessRunnable and the intent
                // extras below can read it.
                ShareActivity.setShareResult(listener.activity, new ShareResult(result));

                // On success the sharing flag stays true, because the share screen is finished.
                if (ShareActivity.getShareResult(listener.activity).status.success) {
                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem target = new ActionItem();
                    target.type = 3;
                    intent.putExtra("ActionItem", target);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type);
                    listener.activity.startActivity(intent);
                    ShareActivity.getProgressDialog(listener.activity).dismiss();
                    listener.activity.finish();
                } else {
                    ShareActivity.getProgressDialog(listener.activity).dismiss();
                    ShareActivity.setSharing(listener.activity, false);
                    ShareActivity.getHandler(listener.activity).post(new ShareSuccessRunnable(this));
                }
            }
        } catch (Exception e) {
            ShareActivity.getProgressDialog(listener.activity).dismiss();
            ShareActivity.setSharing(listener.activity, false);
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }

    final ShareItemClickListener listener;
    private int position;
}
