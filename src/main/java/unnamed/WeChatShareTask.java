/*
 * Sends a web-page share request to WeChat from a background thread. The request carries the
 * title, the description and an optional 100 by 100 thumbnail fetched from imageUrl, and goes to
 * the timeline or to a chat depending on the flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralvavio.client1260255.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

/**
 * Share a web page to WeChat
 */
public final class WeChatShareTask extends AsyncTask
{
	private String description;
	private String imageUrl;
	private String pageUrl;
	private String title;
	private boolean timeline;
	
	public WeChatShareTask(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean)
	{
	    this.imageUrl = paramString1;
	    this.pageUrl = paramString2;
	    this.description = paramString3;
	    this.title = paramString4;
	    this.timeline = paramBoolean;
	}
	
	protected final Object doInBackground(Object[] objects)
	{
	    try
	    {
	      WXWebpageObject webpage = new WXWebpageObject();
	      webpage.webpageUrl = pageUrl;
	      WXMediaMessage msg = new WXMediaMessage(webpage);
	      
	      msg.title=title;
	      msg.description=description;
	
	      // A null or empty imageUrl sends the page without a thumbnail. A failed download or
	      // decode throws into the catch below, and then no request is sent.
	      if ((imageUrl != null) && (!imageUrl.equals(""))) {
	        InputStream in = new URL(imageUrl).openStream();
	        Bitmap bmp = BitmapFactory.decodeStream(in);
	        in.close();
	        // The full-size bitmap is recycled once the thumbnail exists, and only the thumbnail's
	        // bytes go into thumbData.
	        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
	        bmp.recycle();
	        msg.thumbData = DisplayUtil.bitmapToBytes(thumbBmp, true);
	      }
	      SendMessageToWX.Req req = new SendMessageToWX.Req();
	      // The current time in milliseconds makes the transaction id differ between shares.
	      req.transaction="webpage" + System.currentTimeMillis();
	      req.message = msg;
	      req.scene = (this.timeline ? 1 : 0);
			MyApplication.wxApi.sendReq(req);
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    
	    // Always false, whether or not sending succeeded; errors are only printed.
	    return false;
	}
}
