/*
 * Fills a vertical form from a ShareResult: a large title, HTML content with tappable links, then
 * one button for each entry in result.actions, each running its action through
 * ActionViewClickListener.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionViewClickListener;
import unnamed.ShareResult;

/** An action's loaded form ("ApiFormShowList"): title, HTML content and one button per action. */
public class ActionView extends LinearLayout {
	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
	}

	public final void showAction(BaseActivity activity, ActionItem item, ShareResult result, int shareType) {
		// Clearing first lets showAction be called again for a new result without stacking forms.
		removeAllViews();
		TextView title = new TextView(activity);
		title.setTextSize(20);
		title.setText(result.title);
		addView(title);
		TextView content = new TextView(activity);
		content.setText(Html.fromHtml(result.content));
		// Without this movement method, links in the HTML would not respond to taps.
		content.setMovementMethod(LinkMovementMethod.getInstance());
		addView(content);
		for (int i = 0; i < result.actions.size(); i++) {
			ActionItem a = (ActionItem) result.actions.get(i);
			Button b = new Button(activity);
			b.setText(a.title);
			b.setOnClickListener(new ActionViewClickListener(activity, a));
			addView(b);
		}
	}
}
