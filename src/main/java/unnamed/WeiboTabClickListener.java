/*
 * On click, replaces the detail view's list adapter with one of its two pagers; only state 1 picks
 * pager B, and every other value picks pager A.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Tab of the Weibo page: shows list A (state 2) or list B (state 1) below the post.
 */
public final class WeiboTabClickListener implements View.OnClickListener {
	private WeiboDetailPageView view;
	private byte state;

	public WeiboTabClickListener(WeiboDetailPageView view, byte state) {
		this.view = view;
		this.state = state;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getListView(this.view).setAdapter(this.state == 1 ? WeiboDetailPageView.getPagerB(this.view) : WeiboDetailPageView.getPagerA(this.view));
	}
}
