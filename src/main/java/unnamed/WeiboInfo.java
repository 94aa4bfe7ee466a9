/*
 * Builds a post from its JSON object; a nested "source" object is parsed by the same constructor,
 * so a repost carries the post it quotes, to any depth. Missing counts become 0, strings empty,
 * verified false, and action is whatever fromJson makes of null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiboInfo implements Serializable {
	public WeiboInfo source;
	public ActionItem action;
	public String content, userName, avatarUrl, time, thumbUrl;
	public ArrayList segments = new ArrayList();
	public boolean verified;
	public int repostCount, commentCount, likeCount, shareCount, favCount, viewCount, followCount;

	public WeiboInfo(JSONObject o) {
		JSONObject src = o.optJSONObject("source");
		source = src == null ? null : new WeiboInfo(src);
		action = ActionItem.fromJson(o.optJSONObject("action"));
		content = o.optString("content");
		userName = o.optString("userName");
		avatarUrl = o.optString("avatarUrl");
		time = o.optString("time");
		thumbUrl = o.optString("thumbUrl");
		verified = o.optBoolean("verified");
		repostCount = o.optInt("repostCount");
		commentCount = o.optInt("commentCount");
		likeCount = o.optInt("likeCount");
		shareCount = o.optInt("shareCount");
		favCount = o.optInt("favCount");
		viewCount = o.optInt("viewCount");
		followCount = o.optInt("followCount");
		JSONArray a = o.optJSONArray("segments");
		// A missing array leaves segments empty; a non-object entry reaches RichTextSegment as
		// null.
		for (int i = 0; a != null && i < a.length(); i++)
			segments.add(new RichTextSegment(a.optJSONObject(i)));
	}
}
