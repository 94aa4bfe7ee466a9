/*
 * Request helpers for the content API. get joins the base URL, path, page extension, query and
 * common parameters, then hands the result to HttpClientHelper. The load methods build each
 * endpoint's query with ids and wrap the JSON reply in its result type. loadPersonDetail also
 * stores the page's action items in pageActions, which parseUrl later shows for "actionitems:"
 * links. The remaining methods resolve image URLs, classify links and show simple dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.ralvavio.client1260255.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class AppUtils {
	/**
	 * Replaced by every loadPersonDetail call and shared by all callers.
	 */
	static ArrayList pageActions = new ArrayList();

	public static void log(String tag, String msg) {
		// String.valueOf turns a null message into the text "null" before it is logged.
		Log.d(tag, String.valueOf(msg));
	}

	static String get(Context ctx, ActionItem item, String path, String query, boolean fresh) throws Exception {
		String url = ApiConfig.getBaseUrl(ctx, item == null ? "" : item.hostKey) + path + "." + ApiConfig.pageExt
				+ "?" + query + ApiConfig.getCommonParams(ctx);
		int cacheTime = item == null ? 0 : item.cacheTime;
		// The fourth argument is true only when fresh is false and the item's cacheTime is
		// positive; a null item counts as cacheTime 0.
		return HttpClientHelper.request(ctx, url, cacheTime, !fresh && cacheTime > 0, true);
	}

	static String ids(long zid, int actionId, String sourceId, String actionParam) {
		// Only sourceId is encoded; actionParam is appended as it is, so it must already start
		// with "&" and be encoded. Example: zid 7, actionId 3, sourceId "a b" and actionParam
		// "&k=v" give "ActionID=3&SourceID=a+b&ZID=7&k=v".
		return "ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&ZID=" + zid + actionParam;
	}

	static String ids(ActionItem a) {
		return ids(a.zid, a.actionId, a.sourceId, a.actionParam);
	}

	public static ListInfo loadListInfo(Context ctx, ActionItem a, String extraParam, int page, int pageSize,
			boolean fresh) throws Exception {
		String q = ids(a) + extraParam + "&Page=" + page + "&PageSize=" + pageSize;
		// TargetID is added only when it is non-null and non-empty.
		if (a.targetId != null && !a.targetId.equals(""))
			q += "&TargetID=" + URLEncoder.encode(a.targetId);
		return new ListInfo(get(ctx, a, "/content/ListGet", q, fresh));
	}

	public static ShareResult requestActionData(Context ctx, long zid, int actionId, String sourceId,
			String actionParam, ActionItem a, boolean fresh) throws Exception {
		return new ShareResult(get(ctx, a, "/content/FormGet", ids(zid, actionId, sourceId, actionParam), fresh));
	}

	public static ModulePageData loadModulePage(Context ctx, String pageId, String pageParam) throws Exception {
		// No item is passed, so no cacheTime applies; pageParam is appended as it is after PageID.
		return new ModulePageData(get(ctx, null, "/content/ModuleGet", "PageID=" + pageId + pageParam, true));
	}

	public static DetailData loadPersonDetail(Context ctx, long zid, int actionId, String contentId,
			String actionParam, int page, int noOptimize, String renderParam, String loadFlag, int width,
			ActionItem a, boolean fresh) throws Exception {
		// sourceId is taken from a, so a must not be null, while zid, actionId and actionParam
		// come from the arguments.
		String q = ids(zid, actionId, a.sourceId, actionParam) + "&ContentID=" + URLEncoder.encode(contentId)
				+ "&Page=" + page + "&NoOptimize=" + noOptimize + "&RenderParam=" + URLEncoder.encode(renderParam)
				+ "&LoadFlag=" + URLEncoder.encode(loadFlag) + "&Width=" + width;
		DetailData d = new DetailData(get(ctx, a, "/content/DetailGet", q, fresh));
		// parseUrl's "actionitems:" branch relies on this side effect.
		pageActions = d.actionItems;
		return d;
	}

	public static String getImageUrl(Context ctx, String url, int w, int h) {
		if (url == null || url.equals(""))
			return url;
		// Example: "img/p.png" becomes the base plus "/img/p.png". With w 100 and h 0 it then
		// gains "?w=100&h=0", or "&w=100&h=0" if the URL already has a query.
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = ApiConfig.getBaseUrl(ctx, "") + (url.startsWith("/") ? "" : "/") + url;
		if (w > 0 || h > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h;
		return url;
	}

	public static UrlResult parseUrl(Context ctx, String url) {
		UrlResult r = new UrlResult();
		try {
			if (url.startsWith("actionitems:")) {
				// Opens the chooser directly and leaves the result at its defaults; nothing
				// happens for a non-Activity context or an empty list.
				if (ctx instanceof Activity && pageActions.size() > 0)
					ActionLauncher.showActionChooser((Activity) ctx, pageActions, null);
			} else if (url.startsWith("action:")) {
				r.actionType = ActionType.ACTION;
				// The substring offsets equal the prefix lengths: "action:" is 7, "actiongroup:"
				// is 12 and "setcontent:" is 11. "actiongroup:" does not match "action:" because
				// the seventh character differs. Example: "action:2" gives actionIndex "2".
				r.actionIndex = url.substring(7);
			} else if (url.startsWith("actiongroup:")) {
				r.actionType = ActionType.ACTIONGROUP;
				r.actionIndex = url.substring(12);
			} else if (url.startsWith("setcontent:")) {
				r.contentUpdated = true;
				r.html = URLDecoder.decode(url.substring(11), "UTF-8");
			} else if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:")) {
				// These schemes are handled here with an ACTION_VIEW intent, so the result stays
				// at its defaults.
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} else if (url.startsWith("http://") || url.startsWith("https://")) {
				r.loadInWebView = Boolean.TRUE;
			}
		} catch (Exception e) {
			// Any failure, including a null url or no activity to handle the intent, is logged,
			// and the partly filled result is still returned.
			log("AppUtils", "parseUrl " + url + ": " + e);
		}
		return r;
	}

	public static ProgressDialog showProgress(Context ctx, String title, String msg, boolean cancelable) {
		// Shows an indeterminate spinner; only the cancelable flag varies.
		return ProgressDialog.show(ctx, title, msg, true, cancelable);
	}

	public static void showDialog(Activity activity, String title, String msg, int iconRes) {
		new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.button_ok, null).show();
	}
}
