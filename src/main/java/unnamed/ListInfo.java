/*
 * Parses a list response from a JSON string into a status, paging info, result entries and gallery
 * images. Missing sections keep the defaults: an empty pageInfo and empty lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListInfo implements Serializable {
	public ActionCallback2 status;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList results = new ArrayList();
	public ArrayList images = new ArrayList();

	public static class PageInfo implements Serializable {
		public int page;
		public int pageCount;
		public String emptyText = "";
	}

	public ListInfo(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		// optJSONObject gives null when "status" is absent, and that null is what reaches
		// fromJson.
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		JSONObject p = o.optJSONObject("pageInfo");
		// Without pageInfo, the object keeps page 0, pageCount 0 and an empty emptyText.
		if (p != null) {
			pageInfo.page = p.optInt("page");
			pageInfo.pageCount = p.optInt("pageCount");
			pageInfo.emptyText = p.optString("emptyText");
		}
		JSONArray a = o.optJSONArray("results");
		// Each element must be an object; otherwise getJSONObject throws and the whole constructor
		// fails.
		for (int i = 0; a != null && i < a.length(); i++)
			results.add(new MapResult().read(a.getJSONObject(i)));
		a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++)
			images.add(new GalleryImageItem(a.getJSONObject(i)));
	}
}
