/*
 * Builds one related commodity from a JSON object: optString gives empty strings for missing text
 * fields, and ActionItem.fromJson parses the action.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class CommodityItem implements Serializable {
	public String title;
	public String imageUrl;
	public ActionItem action;

	public CommodityItem(JSONObject o) {
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		action = ActionItem.fromJson(o.optJSONObject("action"));
	}
}
