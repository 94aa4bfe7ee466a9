/*
 * One piece of rich text read from JSON: its text, an integer type and a target string, each "" or
 * 0 when missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class RichTextSegment implements Serializable {
	public String text;
	public int type;
	public String target;

	public RichTextSegment(JSONObject o) {
		text = o.optString("text");
		type = o.optInt("type");
		target = o.optString("target");
	}
}
