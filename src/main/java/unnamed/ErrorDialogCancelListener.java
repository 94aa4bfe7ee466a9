/*
 * Handles the negative button of the load error dialog by finishing the activity that hosts the
 * image-text grid view, reached through the dialog's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

final class ErrorDialogCancelListener implements
        DialogInterface.OnClickListener {
    
    private LoadErrorDialog parent;

    ErrorDialogCancelListener(LoadErrorDialog dialog) {
        this.parent = dialog;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.activityOf(this.parent.parent.view).finish();
    }
}
