/*
 * Dialog button handler that only marks the PhoneGap activity's result as cancelled; it changes no
 * other state and does not finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.PhoneGap;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(PhoneGap phonegap) {
        phoneGap = phonegap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        phoneGap.setResult(Activity.RESULT_CANCELED);
    }

    private PhoneGap phoneGap;
}
