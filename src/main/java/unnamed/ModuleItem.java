/*
 * One module entry: its actions, texts, image and a nested link. The link's media and cover are
 * filled only when they are present in the JSON.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ModuleItem implements Serializable {
	public ArrayList actions;
	public String title;
	public String subtitle;
	public String description;
	public String imageUrl;
	/**
	 * The nested link, media and cover objects are created up front, so they are never null.
	 */
	public Link link = new Link();

	public static class Link implements Serializable {
		public int type;
		public Media media = new Media();
	}

	public static class Media implements Serializable {
		public String imageUrl = "";
		public Cover cover = new Cover();
	}

	public static class Cover implements Serializable {
		public String url = "";
	}

	public ModuleItem(JSONObject o) {
		actions = ActionItem.listOf(o.optJSONArray("actions"));
		title = o.optString("title");
		subtitle = o.optString("subtitle");
		description = o.optString("description");
		imageUrl = o.optString("imageUrl");
		JSONObject l = o.optJSONObject("link");
		// A missing link, media or cover leaves type 0 and empty URLs, so callers can read
		// link.media.cover.url without null checks.
		if (l != null) {
			link.type = l.optInt("type");
			JSONObject m = l.optJSONObject("media");
			if (m != null) {
				link.media.imageUrl = m.optString("imageUrl");
				JSONObject c = m.optJSONObject("cover");
				if (c != null)
					link.media.cover.url = c.optString("url");
			}
		}
	}
}
