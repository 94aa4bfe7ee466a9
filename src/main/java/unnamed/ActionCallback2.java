package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ActionCallback2 implements Serializable {
	public boolean success;
	public String message = "";
	public String title = "";
	public boolean retryDisabled;
	public ArrayList actions = new ArrayList();

	public static ActionCallback2 fromJson(JSONObject o) {
		ActionCallback2 s = new ActionCallback2();
		if (o != null) {
			s.success = o.optBoolean("success");
			s.message = o.optString("message");
			s.title = o.optString("title");
			s.retryDisabled = o.optBoolean("retryDisabled");
			s.actions = ActionItem.listOf(o.optJSONArray("actions"));
		}
		return s;
	}
}
