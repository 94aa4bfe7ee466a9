/*
 * Parses a module page response into a status, inline html, a background colour and image, and the
 * ordered list of ModuleConfigs. Any malformed module makes the whole constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModulePageData implements Serializable {
	public ActionCallback2 result;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList modules = new ArrayList();

	public ModulePageData(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		result = ActionCallback2.fromJson(o.optJSONObject("status"));
		html = o.optString("html");
		// A missing backgroundColor reads as 0.
		backgroundColor = o.optInt("backgroundColor");
		backgroundImage = o.optString("backgroundImage");
		JSONArray a = o.optJSONArray("modules");
		for (int i = 0; a != null && i < a.length(); i++)
			modules.add(new ModuleConfig(a.getJSONObject(i)));
	}
}
