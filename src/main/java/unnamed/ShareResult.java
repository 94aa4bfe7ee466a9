/*
 * Parses a share response from a JSON string into status, title, content and action list; absent
 * strings become empty, and text that is not a JSON object throws from the constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ShareResult implements Serializable {
	public ActionCallback2 status;
	public String title;
	public String content;
	public ArrayList actions;

	public ShareResult(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		title = o.optString("title");
		content = o.optString("content");
		actions = ActionItem.listOf(o.optJSONArray("actions"));
	}
}
