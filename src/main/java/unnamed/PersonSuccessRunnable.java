package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Hands the given status to the Weibo page view's showPicker, together with its activity.
 */
final class PersonSuccessRunnable implements Runnable {
    private PersonDetailLoadRunnable loadRunnable;
    private ActionCallback2 status;

    PersonSuccessRunnable(PersonDetailLoadRunnable personDetailLoadRunnable, ActionCallback2 actionCallback2) {
        this.loadRunnable = personDetailLoadRunnable;
        this.status = actionCallback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.loadRunnable.view.showPicker(WeiboDetailPageView.getActivity(this.loadRunnable.view), this.status);
    }
}
