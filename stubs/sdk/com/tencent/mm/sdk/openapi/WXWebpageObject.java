// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXWebpageObject.
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
