/*
 * Parses an update-check response into its status plus version, notes and download URL; absent
 * strings become empty and malformed JSON throws.
 */
package unnamed;

import org.json.JSONObject;

public class UpdateInfo {
	public ActionCallback2 result;
	public String version, notes, downloadUrl;

	public UpdateInfo(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		result = ActionCallback2.fromJson(o.optJSONObject("status"));
		version = o.optString("version");
		notes = o.optString("notes");
		downloadUrl = o.optString("downloadUrl");
	}
}
