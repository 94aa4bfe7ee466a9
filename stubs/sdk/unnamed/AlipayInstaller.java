// Stand-in for the Alipay secure-pay service installer (MobileSecurePayHelper's install part):
// holds the activity and the progress dialog shown while the service apk would be fetched.
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralvavio.client1260255.PaylistActivity;

final class AlipayInstaller {
	Context context;
	ProgressDialog progressDialog;

	AlipayInstaller(PaylistActivity activity) {
		context = activity;
	}
}
