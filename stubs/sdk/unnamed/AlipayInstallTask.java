// Stand-in for the Alipay service apk fetch-and-install thread: no apk ships here, so it closes the
// progress dialog and says the service is not available.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class AlipayInstallTask implements Runnable {
	private AlipayInstaller installer;
	private String apkPath;

	AlipayInstallTask(AlipayInstaller installer, String apkPath) {
		this.installer = installer;
		this.apkPath = apkPath;
	}

	public void run() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (installer.progressDialog != null)
					installer.progressDialog.dismiss();
				Toast.makeText(installer.context, "支付宝安全支付服务暂不可用", Toast.LENGTH_LONG).show();
			}
		});
	}
}
