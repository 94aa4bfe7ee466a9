/*
 * Status block of a server reply: a success flag, a message, a title, whether retry is offered,
 * and actions to suggest. fromJson reads the block, and labels builds the entries for the status
 * dialog from it.
 */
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
		ActionCallback2 status = new ActionCallback2();
		// A null object leaves the defaults: not successful, empty texts and no actions.
		if (o != null) {
			status.success = o.optBoolean("success");
			status.message = o.optString("message");
			status.title = o.optString("title");
			status.retryDisabled = o.optBoolean("retryDisabled");
			status.actions = ActionItem.listOf(o.optJSONArray("actions"));
		}
		return status;
	}

	/** The status dialog's entries: the actions' titles, then retry unless it is disabled, then last if given. */
	public CharSequence[] labels(String retry, String last) {
		int n = actions.size();
		// Example: two actions, retry enabled and last "Cancel" give four entries: both titles,
		// then retry, then "Cancel".
		CharSequence[] labels = new CharSequence[n + (retryDisabled ? 0 : 1) + (last == null ? 0 : 1)];
		for (int i = 0; i < n; i++)
			labels[i] = ((ActionItem) actions.get(i)).title;
		if (!retryDisabled)
			labels[n] = retry;
		if (last != null)
			labels[labels.length - 1] = last;
		return labels;
	}
}
