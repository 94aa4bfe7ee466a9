/*
 * Parses a commodity detail reply into its status, its action list, four fixed sections and a list
 * of CommodityItem rows. A missing section becomes an empty object through obj, so item,
 * secondary, tertiary and quaternary are never null and their strings default to empty. A missing
 * action button, by contrast, stays null. The outer class and its nested classes are all
 * Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityDetail implements Serializable {
	public ActionCallback2 status;
	public Item item;
	public Secondary secondary;
	public Tertiary tertiary;
	public Quaternary quaternary;
	public ArrayList items = new ArrayList();
	public ArrayList actionItems;

	public static class Button implements Serializable {
		public String label;
		public boolean visible, locked;
		public int style;

		/**
		 * Returns null when the key is absent or not an object; the booleans default to false and
		 * style to 0.
		 */
		static Button of(JSONObject o) {
			if (o == null)
				return null;
			Button b = new Button();
			b.label = o.optString("label");
			b.visible = o.optBoolean("visible");
			b.locked = o.optBoolean("locked");
			b.style = o.optInt("style");
			return b;
		}
	}

	public static class Item implements Serializable {
		public String id, title, subtitle, description, price, tag, badge, remark;
		public String[] images;
		public Button action;
	}

	public static class Secondary implements Serializable {
		public String shopName, note, title, subtitle;
	}

	public static class Tertiary implements Serializable {
		public String footer;
		public Button action;
	}

	public static class Quaternary implements Serializable {
		public String note, text, imageUrl, iconUrl;
	}

	public CommodityDetail(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		status = ActionCallback2.fromJson(o.optJSONObject("status"));
		// Entries in actionItems that are not objects become null list elements, unlike entries in
		// items below.
		actionItems = ActionItem.listOf(o.optJSONArray("actionItems"));
		JSONObject j = obj(o, "item");
		item = new Item();
		item.id = j.optString("id");
		item.title = j.optString("title");
		item.subtitle = j.optString("subtitle");
		item.description = j.optString("description");
		item.price = j.optString("price");
		item.tag = j.optString("tag");
		item.badge = j.optString("badge");
		item.remark = j.optString("remark");
		JSONArray a = j.optJSONArray("images");
		// A missing images array gives a zero-length array, so the loop never reads from a null a.
		item.images = new String[a == null ? 0 : a.length()];
		for (int i = 0; i < item.images.length; i++)
			item.images[i] = a.optString(i);
		item.action = Button.of(j.optJSONObject("action"));
		j = obj(o, "secondary");
		secondary = new Secondary();
		secondary.shopName = j.optString("shopName");
		secondary.note = j.optString("note");
		secondary.title = j.optString("title");
		secondary.subtitle = j.optString("subtitle");
		j = obj(o, "tertiary");
		tertiary = new Tertiary();
		tertiary.footer = j.optString("footer");
		tertiary.action = Button.of(j.optJSONObject("action"));
		j = obj(o, "quaternary");
		quaternary = new Quaternary();
		quaternary.note = j.optString("note");
		quaternary.text = j.optString("text");
		quaternary.imageUrl = j.optString("imageUrl");
		quaternary.iconUrl = j.optString("iconUrl");
		a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new CommodityItem(a.getJSONObject(i)));
	}

	/**
	 * Substitutes an empty object so the optString calls on a missing section return empty strings
	 * instead of failing on null.
	 */
	private static JSONObject obj(JSONObject o, String k) {
		JSONObject j = o.optJSONObject(k);
		return j == null ? new JSONObject() : j;
	}
}
