/*
 * Confirms leaving the app: it marks the PhoneGap result as OK, asks MyApplication to exit, then
 * ends the whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.PhoneGap;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {

    public ExitConfirmListener(PhoneGap phonegap) {
        phoneGap = phonegap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        phoneGap.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        // System.exit(0) stops the JVM at once, so nothing queued after this click gets to run.
        System.exit(0);
    }

    private PhoneGap phoneGap;
}
