/*
 * Wraps a WeiboInfo. A missing "info" object is replaced by an empty one, so info is never null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItem implements Serializable {
	public WeiboInfo info;

	public ListItem(JSONObject o) {
		JSONObject i = o.optJSONObject("info");
		info = new WeiboInfo(i == null ? new JSONObject() : i);
	}
}
