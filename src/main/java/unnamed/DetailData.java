/*
 * Parses one detail response into its status, its entry and the entry's action items. A missing
 * entry becomes a ListItem built from an empty object, so entry is never null, and text that is
 * not a JSON object makes the constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class DetailData implements Serializable {
	public ActionCallback2 status;
	public ListItem entry;
	public ArrayList actionItems;

	public DetailData(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		JSONObject e = o.optJSONObject("entry");
		entry = new ListItem(e == null ? new JSONObject() : e);
		actionItems = ActionItem.listOf(o.optJSONArray("actionItems"));
	}
}
