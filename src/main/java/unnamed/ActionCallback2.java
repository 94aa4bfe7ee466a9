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

	/** The status dialog's entries: the actions' titles, then retry unless it is disabled, then last if given. */
	public CharSequence[] labels(String retry, String last) {
		int n = actions.size();
		CharSequence[] l = new CharSequence[n + (retryDisabled ? 0 : 1) + (last == null ? 0 : 1)];
		for (int i = 0; i < n; i++)
			l[i] = ((ActionItem) actions.get(i)).title;
		if (!retryDisabled)
			l[n] = retry;
		if (last != null)
			l[l.length - 1] = last;
		return l;
	}
}
