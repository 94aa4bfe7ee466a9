/*
 * Exit button of the main activity's dialog. It sets RESULT_OK on the activity and then asks the
 * application to exit, in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.main;

public final class MainExitListener implements DialogInterface.OnClickListener {
	private main activity;

	public MainExitListener(main activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
	}
}
