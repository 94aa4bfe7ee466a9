/*
 * Holds the layout settings of one page module, read from JSON, with its entries parsed into
 * ModuleItems. ModulePageData builds one of these for each module in a page.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModuleConfig implements Serializable {
	public int type;
	public int columns;
	public int displayType;
	public boolean hideTitle;
	public int imageSize;
	public int itemStyle;
	public int lineType;
	public int textColor;
	public int selectedTextColor;
	public int textAlign;
	public int visibleCount;
	public String searchUrl;
	public ArrayList items = new ArrayList();

	public ModuleConfig(JSONObject o) throws Exception {
		// Missing numeric keys give 0, a missing hideTitle gives false and a missing searchUrl
		// gives "". So an empty object yields a config with all numbers zero and no items.
		type = o.optInt("type");
		columns = o.optInt("columns");
		displayType = o.optInt("displayType");
		hideTitle = o.optBoolean("hideTitle");
		imageSize = o.optInt("imageSize");
		itemStyle = o.optInt("itemStyle");
		lineType = o.optInt("lineType");
		textColor = o.optInt("textColor");
		selectedTextColor = o.optInt("selectedTextColor");
		textAlign = o.optInt("textAlign");
		visibleCount = o.optInt("visibleCount");
		searchUrl = o.optString("searchUrl");
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new ModuleItem(a.getJSONObject(i)));
	}
}
