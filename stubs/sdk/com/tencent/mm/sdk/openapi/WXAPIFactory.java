// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory: the API it makes reports WeChat as not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// Arguments are ignored; this API reports no app installed, even where the SDK's would
		// find one.
		return new NoWeChatApi();
	}

	static final class NoWeChatApi implements IWXAPI {
		String appId;

		public boolean registerApp(String id) {
			appId = id;
			return false;
		}

		public boolean isWXAppInstalled() {
			return false;
		}

		public boolean sendReq(BaseReq req) {
			return false;
		}

		/** Hands WeChat's answer (its error code extra) to the handler, as the SDK does. */
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode"))
				return false;
			BaseResp resp = new BaseResp() {
			};
			resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
			handler.onResp(resp);
			return true;
		}
	}
}
