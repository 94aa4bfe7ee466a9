// Stand-in for the Alipay mobile secure-pay helper (MobileSecurePayHelper): no Alipay service runs here,
// so every payment comes back as cancelled by the user (resultStatus 6001), i.e. unpaid.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class MobilePayHelper {
	boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		// orderInfo is ignored; no payment screen ever opens.
		Message msg = Message.obtain(handler, what, "resultStatus={6001};memo={};result={}");
		handler.sendMessage(msg);
		return true;
	}
}
