/*
 * Parses a new-content check response into a status, content text, the last id and three counters.
 */
package unnamed;

import org.json.JSONObject;

public class NewCheckResult {
	public ActionCallback2 status;
	public String content;
	public String lastId;
	public int newCount, zhuiType, zhuiId;

	public NewCheckResult(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		content = o.optString("content");
		// When absent, lastId falls back to "0" rather than "", and the counters fall back to 0.
		lastId = o.optString("lastId", "0");
		newCount = o.optInt("newCount");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
