/*
 * Shows the "ReturnCode" extra in a single-button dialog that cannot be cancelled. The "UIControl"
 * extra decides the mode: zero means plain display, and any other value means result mode.
 * DialogClickListener and BackKeyListener handle the button and the keys. The activity finishes
 * once the dialog is gone outside result mode, or when any activity it started returns.
 */
package cn.ralvavio.client1260255.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.R;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.DialogClickListener;

/** Shows a server result as a dialog; in result mode it answers its starter with the result type. */
public class AlertDialogActivity extends Activity {
	private AlertDialog dialog;

	public static boolean isResultMode(AlertDialogActivity a) {
		return getResultType(a) != 0;
	}

	public static int getResultType(AlertDialogActivity a) {
		return a.getIntent().getIntExtra("UIControl", 0);
	}

	public static ActionItem getAction(AlertDialogActivity a) {
		return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		dialog = new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.title_info)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(R.string.button_ok, new DialogClickListener(this)).setCancelable(false).create();
		dialog.setOnKeyListener(new BackKeyListener(this));
		dialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Outside result mode, leaving the screen after the dialog has closed ends the activity,
		// so no empty screen is left behind.
		if (!isResultMode(this) && !dialog.isShowing())
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		// onCreate always creates dialog, so it is non-null here; dismissing it keeps its window
		// from leaking.
		dialog.dismiss();
		MyApplication.removeActivity(this);
		super.onDestroy();
	}
}
