/*
 * Reads only the status object of a JSON response.
 */
package unnamed;

import org.json.JSONObject;

public class ResultHolder {
	public ActionCallback2 response;

	public ResultHolder(String json) throws Exception {
		response = ActionCallback2.fromJson(new JSONObject(json).optJSONObject("status"));
	}
}
