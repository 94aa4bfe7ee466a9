/*
 * Builds the pieces that every request URL shares: the server base taken from a string resource,
 * and the common trailing parameters, which begin with "&".
 */
package unnamed;

import android.content.Context;

import cn.ralvavio.client1260255.R;

import java.net.URLEncoder;

public final class ApiConfig {
	public static String pageExt = "aspx";
	public static String loginStr;

	public static String getBaseUrl(Context ctx, String hostKey) {
		String url = ctx.getString(R.string.server_url);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	public static String getCommonParams(Context ctx) {
		// Read from preferences once and then kept, so a later change to the stored value is not
		// seen unless loginStr is reset.
		if (loginStr == null)
			loginStr = ctx.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// Stays 0 when the package lookup fails.
		int ver = 0;
		try {
			ver = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		return "&AppID=1260255&Ver=" + ver + "&Platform=Android&LoginStr=" + URLEncoder.encode(loginStr);
	}
}
