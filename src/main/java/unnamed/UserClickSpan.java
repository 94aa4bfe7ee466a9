/*
 * On tap, parses the target link and either runs one of the shown post's actions or opens the
 * target as a search-URL action; otherwise nothing happens.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * A mentioned user or topic in a post's text: a tap opens its target like a link in a page.
 */
public final class UserClickSpan extends ClickableSpan {
	private WeiboDetailPageView view;
	private String target;

	public UserClickSpan(WeiboDetailPageView view, String target) {
		this.view = view;
		this.target = target;
	}

	@Override
	public final void onClick(View widget) {
		UrlResult result = AppUtils.parseUrl(WeiboDetailPageView.getActivity(this.view), this.target);
		// The index string is parsed as an int each time; an index not below the action count
		// falls through to the web-view case. Example: with 2 actions, "1" runs the second action,
		// "2" does not.
		if (result.actionType == ActionType.ACTION && WeiboDetailPageView.getDetail(this.view).actionItems.size() > Integer.parseInt(result.actionIndex))
			ActionLauncher.runActionFromContext(WeiboDetailPageView.getActivity(this.view), (ActionItem) WeiboDetailPageView.getDetail(this.view).actionItems.get(Integer.parseInt(result.actionIndex)), null);
		else if (result.loadInWebView.booleanValue())
			ActionLauncher.runAction(WeiboDetailPageView.getActivity(this.view), new ActionItem(new SearchUrlSource(this.target)), null);
	}
}
