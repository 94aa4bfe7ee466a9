/*
 * Serializable description of one server-defined action, carried between JSON and Intent extras.
 * read fills every field using org.json's opt defaults, and toJson writes the same keys back.
 * listOf turns a JSON array into the item lists that status dialogs and choosers use.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionItem implements Serializable, Cloneable {
	public long zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public int type;
	public int listStyle;
	public int mode;
	public int fileCount;
	public boolean keepHistory = true;
	public boolean launchFlag;
	public boolean isDefault;
	public String hostKey = "";
	public int uiControl;
	public int cacheTime;
	public String shareContent = "";
	public String shareDescription = "";
	public int menuType;
	public String targetId = "";

	public ActionItem() {
	}

	/**
	 * Type 10 is the case that dispatchAction opens in BaseActivity, with the URL as sourceId.
	 */
	public ActionItem(SearchUrlSource source) {
		this.type = 10;
		this.sourceId = source.url;
	}

	/**
	 * Object.clone makes a field-by-field copy, and every field is a primitive or a String, so
	 * reassigning fields on the copy leaves the original unchanged. Because the class is
	 * Cloneable, the null branch is reached only if clone still throws.
	 */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public String toParamString() {
		return toJson().toString();
	}

	ActionItem read(JSONObject o) {
		zid = o.optLong("zid");
		actionId = o.optInt("actionId");
		sourceId = o.optString("sourceId");
		actionParam = o.optString("actionParam");
		title = o.optString("title");
		type = o.optInt("type");
		listStyle = o.optInt("listStyle");
		mode = o.optInt("mode");
		fileCount = o.optInt("fileCount");
		// keepHistory is the one field that defaults to true when its key is absent; missing
		// strings become "" and missing numbers 0.
		keepHistory = o.optBoolean("keepHistory", true);
		launchFlag = o.optBoolean("launchFlag");
		isDefault = o.optBoolean("isDefault");
		hostKey = o.optString("hostKey");
		uiControl = o.optInt("uiControl");
		cacheTime = o.optInt("cacheTime");
		shareContent = o.optString("shareContent");
		shareDescription = o.optString("shareDescription");
		menuType = o.optInt("menuType");
		targetId = o.optString("targetId");
		return this;
	}

	public JSONObject toJson() {
		JSONObject o = new JSONObject();
		// A failing put is ignored, so the returned object keeps whatever keys were written before
		// the failure.
		try {
			o.put("zid", zid).put("actionId", actionId).put("sourceId", sourceId).put("actionParam", actionParam)
					.put("title", title).put("type", type).put("listStyle", listStyle).put("mode", mode)
					.put("fileCount", fileCount).put("keepHistory", keepHistory).put("launchFlag", launchFlag)
					.put("isDefault", isDefault).put("hostKey", hostKey).put("uiControl", uiControl)
					.put("cacheTime", cacheTime).put("shareContent", shareContent)
					.put("shareDescription", shareDescription).put("menuType", menuType).put("targetId", targetId);
		} catch (Exception e) {
		}
		return o;
	}

	public static ActionItem fromJson(JSONObject o) {
		// A null object gives null rather than an empty item.
		return o == null ? null : new ActionItem().read(o);
	}

	static ArrayList listOf(JSONArray a) {
		ArrayList list = new ArrayList();
		// A null array gives an empty list, and an entry that is not an object gives a null
		// element.
		for (int i = 0; a != null && i < a.length(); i++)
			list.add(fromJson(a.optJSONObject(i)));
		return list;
	}
}
