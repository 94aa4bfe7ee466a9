/*
 * Handles the negative button of the person-detail error dialog by finishing the page view's
 * activity, so declining to retry closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

final class PersonErrorCancelListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable errorRunnable;

    PersonErrorCancelListener(PersonErrorRunnable personErrorRunnable) {
        this.errorRunnable = personErrorRunnable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.errorRunnable.loadRunnable.view).finish();
    }
}
