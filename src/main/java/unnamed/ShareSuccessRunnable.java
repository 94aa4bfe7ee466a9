/*
 * ShareTask posts this when the share result's status is not successful; it shows that status's
 * message from the stored result.
 */
package unnamed;

import cn.ralvavio.client1260255.ShareActivity;

final class ShareSuccessRunnable implements Runnable {

    ShareSuccessRunnable(ShareTask sharetask) {
        task = sharetask;
    }

    public void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getShareResult(task.listener.activity).status.message);
    }

    private ShareTask task;
}
