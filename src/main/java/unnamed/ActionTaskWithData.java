/*
 * Load task that fetches a detail page through AppUtils.loadPersonDetail. It reads the status from
 * the returned DetailData and passes the whole object to BaseActivity under "DetailData".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.component.LayoutRelative;

import java.io.Serializable;

public final class ActionTaskWithData extends ActionTaskBase {
	public ActionTaskWithData(Context context, ActionItem action, Intent intent, String extraParam, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		super(context, action, intent, extraParam, mode, innerItem, layout, layoutParams);
	}

	Serializable load() throws Exception {
		// Uses page 1, an empty content id and the screen width in pixels. fresh is false, so a
		// positive cacheTime turns on the request's cache argument. The call also replaces
		// AppUtils.pageActions.
		return AppUtils.loadPersonDetail(context, action.zid, action.actionId, "", action.actionParam + extraParam,
				1, 0, "", "", context.getResources().getDisplayMetrics().widthPixels, action, false);
	}

	ActionCallback2 statusOf(Serializable data) {
		return ((DetailData) data).status;
	}

	void putData(Intent intent, Serializable data) {
		intent.putExtra("DetailData", data);
	}
}
