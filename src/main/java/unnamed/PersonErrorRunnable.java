/*
 * Shows a person-detail load failure as a dialog with the exception message.
 * PersonErrorRetryListener is on the positive button and PersonErrorCancelListener on the negative
 * one. Unlike PageLoadErrorRunnable, a failure to show the dialog is only printed, with no toast.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.WeiboDetailPageView;

final class PersonErrorRunnable implements Runnable {
    final PersonDetailLoadRunnable loadRunnable;
    private Exception exception;

    PersonErrorRunnable(PersonDetailLoadRunnable personDetailLoadRunnable, Exception exc) {
        this.loadRunnable = personDetailLoadRunnable;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loadRunnable.view)).setIcon(2130837615).setTitle(R.string.title_info).setMessage(this.exception.getMessage()).setPositiveButton(2131165218, new PersonErrorRetryListener(this)).setNegativeButton(R.string.button_confirm, new PersonErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
