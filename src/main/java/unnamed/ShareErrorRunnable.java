/*
 * Shows the failed share's exception message through the activity's showMessage; ShareTask posts
 * this to the handler after resetting the share state.
 */
package unnamed;

import cn.ralvavio.client1260255.ShareActivity;

final class ShareErrorRunnable implements Runnable {

    ShareErrorRunnable(ShareTask sharetask, Exception exception1) {
        task = sharetask;
        exception = exception1;
    }

    public void run() {
        ShareActivity.showMessage(task.listener.activity, task.listener.activity, exception.getMessage());
    }

    private ShareTask task;
    private Exception exception;
}
