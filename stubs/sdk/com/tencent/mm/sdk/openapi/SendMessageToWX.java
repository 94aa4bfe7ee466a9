// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.SendMessageToWX.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	public static final class Req extends BaseReq {
		public WXMediaMessage message;
		/** 0 = chat session, 1 = timeline. */
		public int scene;
	}
}
