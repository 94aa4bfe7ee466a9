/*
 * Starts payment for a tapped pay row. For type 1 it first checks for an installed package: when
 * the package is missing it shows a progress dialog and starts AlipayInstallTask on a new thread
 * with a cache path, and otherwise it runs PayTask. Type 2 shows a progress dialog and runs
 * PayTask directly. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralvavio.client1260255.PaylistActivity;
import cn.ralvavio.client1260255.R;

import java.util.List;

/**
 * 点击支付列表单个项的事件
 */

final class PayItemClickListener implements View.OnClickListener {
	private int position;
	private PayAdapter adapter;

	PayItemClickListener(PayAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		switch (((PayParams) adapter.items.get(position)).type) {
		case 1:
			AlipayInstaller installer = new AlipayInstaller(adapter.activity);
			boolean installed = false;

			// Scans every installed package and compares names without regard to case; flag 0 asks
			// for no extra package details.
			List<PackageInfo> packages = installer.context.getPackageManager().getInstalledPackages(0);
			for (int i = 0; i < packages.size(); i++) {
				if (packages.get(i).packageName.equalsIgnoreCase("com.alipay.android.app")) {
					installed = true;
					break;
				}
			}

			if (!installed) {
				// 如果未安装。会产生一个进度对话框
				String cachePath = installer.context.getCacheDir().getAbsolutePath() + "/temp.apk";
				installer.progressDialog = AppUtils.showProgress(installer.context,
						null,
						installer.context.getString(R.string.fetching_alipay),
						false);
				new Thread(new AlipayInstallTask(installer, cachePath)).start();
			}
			
			// When the package was missing, this click starts no payment.
			if (installed) {
				new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayParams) adapter.items
						.get(position)).type).execute();
			}
			break;
		case 2:
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.qpayd)));
			new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayParams) adapter.items.get(position)).type).execute();
			break;

		}
	}
}
