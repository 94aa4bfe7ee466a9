/*
 * Parses a reply that holds a status block and a loginStr; invalid JSON makes the constructor
 * throw.
 */
package unnamed;

import org.json.JSONObject;

public class ApiResult {
	public ActionCallback2 status;
	public String loginStr;

	public ApiResult(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		loginStr = o.optString("loginStr");
	}
}
