/*
 * Load task for items with a positive fileCount. It requests /content/FileGet with the item's ids
 * plus extraParam, wraps the reply in a ShareResult, and passes it to BaseActivity under
 * "ApiFormShowList" with ShareType 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.component.LayoutRelative;

import java.io.Serializable;

public final class ActionTaskWithFile extends ActionTaskBase {
	public ActionTaskWithFile(Context context, ActionItem action, Intent intent, String extraParam, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		super(context, action, intent, extraParam, mode, innerItem, layout, layoutParams);
	}

	Serializable load() throws Exception {
		// fresh is false, so the item's cacheTime can turn on the request's cache argument.
		return new ShareResult(AppUtils.get(context, action, "/content/FileGet", AppUtils.ids(action) + extraParam,
				false));
	}

	ActionCallback2 statusOf(Serializable data) {
		return ((ShareResult) data).status;
	}

	void putData(Intent intent, Serializable data) {
		intent.putExtra("ApiFormShowList", data);
		intent.putExtra("ShareType", 0);
	}
}
