/*
 * Closes the dialog and the AlertDialogActivity behind it when the Back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralvavio.client1260255.component.AlertDialogActivity;

public final class BackKeyListener
        implements DialogInterface.OnKeyListener
{
    private AlertDialogActivity activity;
    
    public BackKeyListener(AlertDialogActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Returns true for every key, so no key event reaches the dialog's default handling. Only Back
     * dismisses the dialog and finishes the activity.
     */
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.finish();
        }
        return true;
    }
}
