package unnamed;

import cn.ralvavio.client1260255.view.PersonDetailPageView;

/**
 * Hands the given status to the person page view's handleStatus, together with its activity.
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
        this.loadRunnable.pageView.handleStatus(PersonDetailPageView.getActivity(this.loadRunnable.pageView), this.status);
    }
}
