/*
 * Payment method picker for one ActionItem. onCreate reads the item, lists two methods with ids 1
 * and 2, and shows them through PayAdapter. Other classes run the payment flow; they use the
 * static accessors to keep a progress dialog and the PayResponse here, and to get a
 * PayResultHandler. When the external payment screen returns, onActivityResult may show a success
 * dialog.
 */
package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayAdapter;
import unnamed.PayParams;
import unnamed.PayResponse;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;

/** Chooses the payment method for the "ActionItem" extra: 1 Alipay, 2 UnionPay. */
public class PaylistActivity extends Activity {
	/**
	 * A raw list of PayParams, kept in display order.
	 */
	public ArrayList payItems = new ArrayList();
	public ActionItem actionItem;
	private ProgressDialog progressDialog;
	private PayResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payItems.add(new PayParams(this, getString(R.string.pay_alipay), 1));
		payItems.add(new PayParams(this, getString(R.string.pay_unionpay), 2));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.paylist_title);
		title.setTextSize(18);
		title.setPadding(20, 20, 20, 20);
		root.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new PayAdapter(this, this));
		root.addView(list);
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a showing progress dialog from outliving its window.
		dismissProgress();
		MyApplication.removeActivity(this);
		super.onDestroy();
	}

	/** The UnionPay plugin answers with "pay_result": success, fail or cancel. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an answer of "success", in any letter case, reacts; fail, cancel, a missing extra
		// or null data do nothing here. The dialog cannot be cancelled, so the user must press its
		// button, which PayResultDialogListener handles.
		if (data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result")))
			new AlertDialog.Builder(this).setIcon(2130837615).setTitle(2131165219).setMessage(R.string.pay_success)
					.setCancelable(false).setPositiveButton(2131165216, new PayResultDialogListener(this)).show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static PayResponse getResponse(PaylistActivity a) {
		return a.response;
	}

	public static void setResponse(PaylistActivity a, PayResponse response) {
		a.response = response;
	}

	public static PayResultHandler getPayHandler(PaylistActivity a) {
		// Builds a new handler on every call rather than keeping one.
		return new PayResultHandler(a);
	}
}
