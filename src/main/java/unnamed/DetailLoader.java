/*
 * Mirrors the nested JSON of a comment page: data.comments.items, data.comments.nextPage and
 * paging.current. Every part starts with empty defaults, so a missing object leaves an empty list,
 * a null nextPage and page 0 instead of null fields.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a Weibo post's comment list (CommentList).
 */
public class DetailLoader {
	public ActionCallback2 status = new ActionCallback2();
	public Data data = new Data();
	public Paging paging = new Paging();

	public static class Data {
		public Comments comments = new Comments();
	}

	public static class Comments {
		public ArrayList items = new ArrayList();
		public String nextPage;
	}

	public static class Paging {
		public int current;
	}

	public DetailLoader() {
	}

	public DetailLoader(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		JSONObject c = o.optJSONObject("data");
		c = c == null ? null : c.optJSONObject("comments");
		if (c != null) {
			JSONArray a = c.optJSONArray("items");
			// A missing items array adds nothing; an element that is not an object makes
			// getJSONObject throw out of the constructor.
			for (int i = 0; a != null && i < a.length(); i++)
				data.comments.items.add(new ListItem(a.getJSONObject(i)));
			// isNull is checked first because optString would turn a JSON null into the text
			// "null"; a missing key also gives null.
			data.comments.nextPage = c.isNull("nextPage") ? null : c.optString("nextPage");
		}
		JSONObject p = o.optJSONObject("paging");
		paging.current = p == null ? 0 : p.optInt("current");
	}
}
