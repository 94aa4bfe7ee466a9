/*
 * Fetches URLs over HttpURLConnection and keeps an in-memory cache of text bodies keyed by URL.
 * request checks the cache, then fetches and decodes the body as UTF-8, and stores it with its
 * time when cacheTime is positive. The cache is static and shared by all callers, so every access
 * holds its lock, while the network call itself runs unlocked.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class HttpClientHelper {
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	public static String request(Context ctx, String url, int cacheTime, boolean useCache, boolean flag)
			throws IOException {
		AppUtils.log("HttpClientHelper", url);
		synchronized (cache) {
			Object[] hit = cache.get(url);
			// With cacheTime 60, a body stored 59 s ago is served and one stored 60 s ago is
			// refetched. useCache false skips the lookup, but a positive cacheTime still refreshes
			// the entry.
			if (useCache && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
				return (String) hit[1];
		}
		String body = new String(fetch(url), "UTF-8");
		if (cacheTime > 0)
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), body });
			}
		return body;
	}

	static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			// Any status other than 200 becomes an IOException naming the code and the URL.
			if (conn.getResponseCode() != 200)
				throw new IOException("HTTP " + conn.getResponseCode() + ": " + url);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop; with a non-empty
			// buffer a blocking stream does not return 0.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			// disconnect runs even when the status check or the read throws.
			conn.disconnect();
		}
	}
}
