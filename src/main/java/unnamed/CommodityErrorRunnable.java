/*
 * Runs on the UI thread after CommodityLoadRunnable catches an exception, and is both the posted
 * task and the listener of the dialog it builds. Retry shows the page's progress dialog again and
 * reruns the same load runnable on a new thread. Any other button finishes the hosting activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CommodityDetailPageView;

/**
 * Error dialog of a failed commodity load: retry reruns the load, confirm finishes the activity.
 */
final class CommodityErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private CommodityLoadRunnable loadRunnable;
	private Exception exception;

	CommodityErrorRunnable(CommodityLoadRunnable loadRunnable, Exception exception) {
		this.loadRunnable = loadRunnable;
		this.exception = exception;
	}

	@Override
	public final void run() {
		try {
			// Any exception from building or showing the dialog is only printed, so the posted
			// task does not throw on the UI thread.
			new AlertDialog.Builder(CommodityDetailPageView.getAppContext(this.loadRunnable.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.title_info).setMessage(this.exception.getMessage()).setPositiveButton(R.string.button_retry, this).setNegativeButton(R.string.button_confirm, this).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			CommodityDetailPageView.getProgressDialog(this.loadRunnable.view).show();
			new Thread(this.loadRunnable).start();
		} else {
			// The negative button ends the page instead of leaving it without content.
			CommodityDetailPageView.getAppContext(this.loadRunnable.view).finish();
		}
	}
}
