// Stand-in for the UnionPay plugin helper (UPPayAssistEx): the payment plugin is never installed here,
// so startPay answers -1 (plugin not found) and installing it is not possible.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

final class PayPluginHelper {
	static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}

	static boolean installPlugin(Context context) {
		Toast.makeText(context, "银联支付控件暂不可用", Toast.LENGTH_LONG).show();
		return false;
	}
}
