/*
 * Retries a failed person-detail load by running the page view's load task on a new thread and
 * showing its progress dialog again. Each tap starts a separate thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

final class PersonErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable errorRunnable;

    PersonErrorRetryListener(PersonErrorRunnable personErrorRunnable) {
        this.errorRunnable = personErrorRunnable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadTask(this.errorRunnable.loadRunnable.view)).start();
        WeiboDetailPageView.getProgressDialog(this.errorRunnable.loadRunnable.view).show();
    }
}
