/*
 * Parses a payment response into a status, the order info and the verification data, each "" when
 * missing.
 */
package unnamed;

import org.json.JSONObject;

public class PayResponse {
	public ActionCallback2 result;
	public String orderInfo, verifyData;

	public PayResponse(String json) throws Exception {
		JSONObject o = new JSONObject(json);
		result = ActionCallback2.fromJson(o.optJSONObject("status"));
		orderInfo = o.optString("orderInfo");
		verifyData = o.optString("verifyData");
	}
}
