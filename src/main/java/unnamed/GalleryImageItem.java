/*
 * Reads one gallery image from JSON. The empty-string defaults are overwritten, and optString
 * already gives an empty string for missing keys.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class GalleryImageItem implements Serializable {
	public String imageUrl = "";
	public String targetId = "";
	public String title = "";

	public GalleryImageItem(JSONObject o) {
		imageUrl = o.optString("imageUrl");
		targetId = o.optString("targetId");
		title = o.optString("title");
	}
}
