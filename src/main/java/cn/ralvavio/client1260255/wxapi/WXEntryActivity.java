/*
 * Receives intents returned by the WeChat SDK and passes them to MyApplication.wxApi.handleIntent,
 * with this activity as the handler for onReq and onResp. Each of those callbacks, and
 * onNewIntent, ends by finishing the activity.
 */
package cn.ralvavio.client1260255.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralvavio.client1260255.MyApplication;
import unnamed.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.wxApi.handleIntent(getIntent(), this); // 一般在onCreate中调用该方法

		AppUtils.log("WXEntryActivity", "onCreate");
	}

	@Override
	public void onReq(BaseReq req) {
		AppUtils.log("WXEntryActivity", "onReq");

		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		String text = null;

		// errCode 0 picks the success string, -2 the canceled one, -4 the denied one; any other
		// value falls through to the failure string.
		switch (resp.errCode) {
		case 0:
			text = getString(R.string.wx_login_success);
			break;
		case -2:
			text = getString(R.string.wx_login_canceled);
			break;
		case -4:
			text = getString(R.string.wx_login_denied);
			break;
		default:
			text = getString(R.string.wx_login_failed);
			break;
		}

		Toast.makeText(this, text, Toast.LENGTH_LONG).show();

		AppUtils.log("WXEntryActivity", "onResp");

		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		AppUtils.log("WXEntryActivity", "onNewIntent");

		// setIntent makes getIntent return this newer intent from now on.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);

		finish();
	}
}
