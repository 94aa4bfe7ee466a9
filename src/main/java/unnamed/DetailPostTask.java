/*
 * Runs on the UI thread with a parsed post and writes it into the views the page exposes through
 * static accessors. The post's own text goes first into a fresh vertical box, and a reposted
 * source is added below it on a grey background; the source's thumbnail stands in when the post
 * has none. The task then resets paging to 1 and builds two adapters that each start with one
 * loading row. Byte 2 pairs adapter A with the repost area, and byte 1 pairs adapter B with the
 * comment and reply areas.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Fills the Weibo page with one post: header, rich text, image, counters, and the two comment
 * lists, each starting with a loading row that fetches page 1.
 */
public final class DetailPostTask implements Runnable {
	private WeiboDetailPageView view;
	private WeiboInfo info;
	private BaseActivity activity;

	public DetailPostTask(WeiboDetailPageView view, WeiboInfo info, BaseActivity activity) {
		this.view = view;
		this.info = info;
		this.activity = activity;
	}

	/**
	 * Resolves the URL through getImageUrl, then the activity's loader shows its placeholder and
	 * fills the view asynchronously.
	 */
	private void image(String url, ImageView imageView) {
		this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, url, 0, 0), imageView, this.activity.placeholder, 0, 0, null, 0);
	}

	/**
	 * Uses the parsed segments when there are any and otherwise renders content as HTML; the view
	 * is appended to box and returned so the caller can restyle it.
	 */
	private TextView text(WeiboInfo w, LinearLayout box) {
		TextView t = new TextView(this.activity);
		if (w.segments.size() > 0)
			WeiboDetailPageView.setRichText(this.view, w.segments, t);
		else
			t.setText(Html.fromHtml(w.content));
		box.addView(t);
		return t;
	}

	@Override
	public final void run() {
		WeiboInfo w = this.info;
		image(w.avatarUrl, WeiboDetailPageView.getAvatarView(this.view));
		WeiboDetailPageView.getNameText(this.view).setText(w.userName);
		WeiboDetailPageView.getTimeText(this.view).setText(w.time);
		WeiboDetailPageView.getVerifiedIcon(this.view).setImageResource(R.drawable.icon);
		// The icon is set every time; only its visibility depends on the verified flag.
		WeiboDetailPageView.getVerifiedIcon(this.view).setVisibility(w.verified ? View.VISIBLE : View.GONE);
		LinearLayout box = new LinearLayout(this.activity);
		box.setOrientation(LinearLayout.VERTICAL);
		// Old content is removed first, so running the task again replaces the post instead of
		// stacking a second copy.
		WeiboDetailPageView.getContentLayout(this.view).removeAllViews();
		WeiboDetailPageView.getContentLayout(this.view).addView(box);
		text(w, box);
		if (w.source != null) {
			WeiboDetailPageView.setWeibo(this.view, w.source.action);
			TextView src = text(w.source, box);
			src.setBackgroundColor(0xFFEEEEEE);
			src.setPadding(8, 8, 8, 8);
			// concat keeps the existing spans from setRichText or Html; for a source by user X the
			// text reads "@X：" followed by the source's text.
			src.setText(android.text.TextUtils.concat("@" + w.source.userName + "：", src.getText()));
		}
		// If the post's own thumbUrl is "" and it has a source, the source's thumbnail is used; a
		// non-empty own thumbUrl, or no source, keeps the own value. The chosen value must be
		// non-null, since equals is called on it below.
		String thumb = !w.thumbUrl.equals("") || w.source == null ? w.thumbUrl : w.source.thumbUrl;
		if (!thumb.equals("")) {
			WeiboDetailPageView.getThumbView(this.view).setVisibility(View.VISIBLE);
			image(thumb, WeiboDetailPageView.getThumbView(this.view));
		}
		// Each counter is shown as a fixed caption, a space and the number.
		WeiboDetailPageView.getRepostText(this.view).setText("转发 " + w.repostCount);
		WeiboDetailPageView.getCommentText(this.view).setText("评论 " + w.commentCount);
		WeiboDetailPageView.getLikeText(this.view).setText("赞 " + w.likeCount);
		WeiboDetailPageView.getShareText(this.view).setText("分享 " + w.shareCount);
		WeiboDetailPageView.getFavText(this.view).setText("收藏 " + w.favCount);
		WeiboDetailPageView.getCountText(this.view).setText("浏览 " + w.viewCount);
		WeiboDetailPageView.getZhuiText(this.view).setText("追 " + w.followCount);
		// Both counters restart at 1, so DetailRefreshTask asks for page 1 of either list next.
		WeiboDetailPageView.setPageIndex(this.view, 1);
		WeiboDetailPageView.setPageCount(this.view, 1);
		WeiboDetailPageView.setPagerA(this.view, new WeiboListAdapter(this.view, list(), (byte) 2));
		WeiboDetailPageView.setPagerB(this.view, new WeiboListAdapter(this.view, list(), (byte) 1));
		// List B, built with byte 1, is the one shown first.
		WeiboDetailPageView.getListView(this.view).setAdapter(WeiboDetailPageView.getPagerB(this.view));
		WeiboDetailPageView.getRepostLayout(this.view).setOnClickListener(new WeiboTabClickListener(this.view, (byte) 2));
		WeiboDetailPageView.getCommentLayout(this.view).setOnClickListener(new WeiboTabClickListener(this.view, (byte) 1));
		WeiboDetailPageView.getReplyLayout(this.view).setOnClickListener(new WeiboTabClickListener(this.view, (byte) 1));
	}

	/**
	 * Each call returns a new list, so the two adapters never share rows.
	 */
	private ArrayList list() {
		ArrayList items = new ArrayList();
		items.add(new LoadingItem(this.activity.getString(R.string.loading_more)));
		return items;
	}
}
