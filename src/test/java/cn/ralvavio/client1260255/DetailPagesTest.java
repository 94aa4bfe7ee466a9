/*
 * Robolectric tests for the commodity detail page, the post page with its comment and repost
 * lists, the album and share screens, and their failure dialogs, all served by the test server
 * that AppTestBase provides. Each test starts the main screen and opens a detail page by tapping a
 * row through ContentPagesTest.open. It waits until the page text shows the expected title, then
 * checks visible text, view visibility, started intents and how many requests reached the server.
 * The page and post helpers cast the first child of the activity's touchLayout, so they depend on
 * the detail view being that child. Tests that stop the server start it again in a finally block,
 * so later steps and tests find it running.
 */
package cn.ralvavio.client1260255;

import static cn.ralvavio.client1260255.ContentPagesTest.base;
import static cn.ralvavio.client1260255.ContentPagesTest.newAlert;
import static cn.ralvavio.client1260255.ContentPagesTest.open;
import static cn.ralvavio.client1260255.ContentPagesTest.started;
import static cn.ralvavio.client1260255.ContentPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;
import cn.ralvavio.client1260255.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.LoadingItem;
import unnamed.UserClickSpan;

/** Issue 6: the commodity page, the weibo-style post page and the album. */
public class DetailPagesTest extends AppTestBase {
	/**
	 * Taps text on from, then waits until the new page shows title at the end of a text line.
	 * Callers therefore get a page whose data has arrived, and a title that only appears mid-line
	 * does not count.
	 */
	static BaseActivity goods(Activity from, String text, String title) {
		BaseActivity g = open(from, text);
		waitFor(title, () -> screenText(g).contains(title + "\n"));
		return g;
	}

	static CommodityDetailPageView page(BaseActivity a) {
		return (CommodityDetailPageView) a.touchLayout.getChildAt(0);
	}

	static WeiboDetailPageView post(BaseActivity a) {
		return (WeiboDetailPageView) a.touchLayout.getChildAt(0);
	}

	/**
	 * Settled means exactly rows entries with a last entry that is not a LoadingItem, so the
	 * trailing loading row has been replaced by content. For example, with rows 5, four comments
	 * plus a loading row give a count of 5 but still return false. A null adapter returns false,
	 * and callers pass a positive rows because getItem(rows - 1) is read.
	 */
	static boolean settled(Adapter ad, int rows) {
		return ad != null && ad.getCount() == rows && !(ad.getItem(rows - 1) instanceof LoadingItem);
	}

	/**
	 * Counts recorded server requests that contain path anywhere in their text, so a fragment such
	 * as "&Page=2&" counts page-2 requests of every list.
	 */
	static long count(String path) {
		return server.requests().stream().filter(r -> r.contains(path)).count();
	}

	@Test
	public void commodityPageShowsItsPartsAndOpensRelatedItems() {
		BaseActivity g = goods(StartTest.startMain(), "商品详情", "有机大米5kg");
		String text = screenText(g);
		// Each expected string must end a line of the screen text, which keeps a short label from
		// matching inside a longer one.
		for (String s : new String[] { "东北五常产", "当季新米，真空包装。", "59.00", "包邮", "热卖", "已售 320 件", "立即购买", "幸福路1号",
				"店铺信息", "营业时间 8:00-22:00", "联系客服", "查看更多优惠", "五常大米10kg", "小米2kg" })
			assertTrue(s + " missing in\n" + text, text.contains(s + "\n"));
		// The price view of this commodity must be drawn with the strike-through paint flag set.
		assertTrue((CommodityDetailPageView.getPriceView(page(g)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		waitFor("the main image", () -> count("/img/orange-rice1.png") > 0);
		// The second commodity lacks the optional fields, so its price, tag, badge and remark
		// views and the secondary container must all be GONE rather than left empty.
		BaseActivity g2 = goods(g, "小米2kg", "暂时缺货");
		CommodityDetailPageView v = page(g2);
		for (TextView t : new TextView[] { CommodityDetailPageView.getPriceView(v), CommodityDetailPageView.getTagView(v),
				CommodityDetailPageView.getBadgeView(v), CommodityDetailPageView.getRemarkView(v) })
			assertEquals(View.GONE, t.getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getSecondaryContainer(v).getVisibility());
		assertTrue(screenText(g2).contains("绿豆1kg\n"));
	}

	@Test
	public void commodityButtonsAndBoxesRunTheirActions() {
		BaseActivity g = goods(StartTest.startMain(), "商品详情", "有机大米5kg");
		// Each tap is followed by started(g), which returns the screen or intent that tap
		// launched, so the next tap is checked against its own launch.
		tap(g, "立即购买");
		assertEquals(PaylistActivity.class.getName(), started(g).getComponent().getClassName());
		tap(g, "联系客服");
		Intent dial = started(g);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01088880001", dial.getDataString());
		tap(g, "幸福路1号");
		assertEquals(base() + "/html/about.html", ((ActionItem) started(g).getSerializableExtra("ActionItem")).sourceId);
		// The fourth button opens a list screen: it carries ListInfo as well as an ActionItem
		// whose source is news.
		CommodityDetailPageView.getQuaternaryButton(page(g)).performClick();
		Intent list = started(g);
		assertTrue(list.hasExtra("ListInfo"));
		assertEquals("news", ((ActionItem) list.getSerializableExtra("ActionItem")).sourceId);
		BaseActivity g2 = goods(g, "小米2kg", "暂时缺货");
		// idle() lets any posted work run before peeking, so a null result means the out-of-stock
		// button really launched nothing.
		tap(g2, "暂时缺货");
		idle();
		assertNull(shadowOf(g2).peekNextStartedActivity());
	}

	@Test
	public void mainImageOpensTheAlbum() {
		BaseActivity g = goods(StartTest.startMain(), "商品详情", "有机大米5kg");
		CommodityDetailPageView.getMainImageView(page(g)).performClick();
		Intent in = started(g);
		// The album intent from the main image carries three picture URLs in piclist.
		assertEquals(3, in.getStringArrayExtra("piclist").length);
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, in).setup().get();
		TextView label = AlbumActivity.getPageLabel(album);
		Gallery gallery = AlbumActivity.getGallery(album);
		// The label reads position plus one over the count. Selecting index 2 therefore gives 3/3,
		// and index 1 gives 2/3.
		assertEquals("1/3", label.getText().toString());
		assertEquals(3, gallery.getAdapter().getCount());
		gallery.setSelection(2);
		waitFor("the label 3/3", () -> label.getText().toString().equals("3/3"));
		gallery.setSelection(1);
		waitFor("the label 2/3", () -> label.getText().toString().equals("2/3"));
		// A piclist holding one empty string still yields one gallery child instead of an empty or
		// failing gallery.
		AlbumActivity blank = Robolectric.buildActivity(AlbumActivity.class, in.putExtra("piclist", new String[] { "" })).setup().get();
		idle();
		assertEquals(1, AlbumActivity.getGallery(blank).getChildCount());
	}

	@Test
	public void shareButtonOpensTheShareScreen() {
		BaseActivity g = goods(StartTest.startMain(), "商品详情", "有机大米5kg");
		CommodityDetailPageView.getShareButton(page(g)).performClick();
		Intent in = started(g);
		assertEquals(ShareActivity.class.getName(), in.getComponent().getClassName());
		// The share intent carries the commodity's title, its first image URL on the test server
		// and its ActionItem.
		assertEquals("有机大米5kg", in.getStringExtra("Title"));
		assertEquals(base() + "/img/orange-rice1.png", in.getStringExtra("ImageURL"));
		assertEquals("goods1", ((ActionItem) in.getSerializableExtra("ActionItem")).sourceId);
		Activity share = Robolectric.buildActivity(ShareActivity.class, in).setup().get();
		assertTrue(screenText(share).contains("新浪微博"));
	}

	@Test
	public void weiboPostShowsAuthorTextImageAndCounters() {
		BaseActivity p = goods(StartTest.startMain(), "微博动态", "zhangsan");
		WeiboDetailPageView v = post(p);
		String text = screenText(p);
		for (String s : new String[] { "10分钟前", "今天天气不错，@李四 一起去公园吧 " + base() + "/html/about.html", "@李四：公园的月季开了",
				"转发 3", "评论 5", "赞 12", "分享 2", "收藏 4", "浏览 128", "追 6" })
			assertTrue(s + " missing in\n" + text, text.contains(s + "\n"));
		// The author is verified and the post has a picture, so the verified icon and the
		// thumbnail must both be visible.
		assertEquals(View.VISIBLE, WeiboDetailPageView.getVerifiedIcon(v).getVisibility());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getThumbView(v).getVisibility());
		waitFor("the picture", () -> count("/img/green-park.png") > 0);
		TextView body = (TextView) StartTest.findText(p.getWindow().getDecorView(), "今天天气不错，@李四 一起去公园吧 " + base() + "/html/about.html");
		Spanned sp = (Spanned) body.getText();
		// The body text is a Spanned carrying a URLSpan for the page link and a UserClickSpan
		// covering exactly the @ mention.
		URLSpan[] links = sp.getSpans(0, sp.length(), URLSpan.class);
		assertEquals(base() + "/html/about.html", links[0].getURL());
		ClickableSpan[] spans = sp.getSpans(0, sp.length(), UserClickSpan.class);
		assertEquals("@李四", sp.subSequence(sp.getSpanStart(spans[0]), sp.getSpanEnd(spans[0])).toString());
		// Clicking the mention span must start the user's page, whose source is user.html on the
		// test server.
		spans[0].onClick(body);
		Intent user = started(p);
		assertEquals(base() + "/html/user.html", ((ActionItem) user.getSerializableExtra("ActionItem")).sourceId);
		// Waiting for the comment list to settle at five rows lets both background loads finish
		// before the test ends.
		waitFor("the comments", () -> settled(WeiboDetailPageView.getListView(v).getAdapter(), 5));
	}

	@Test
	public void commentListsLoadPageAfterPageThroughTheLoadingRow() {
		BaseActivity p = goods(StartTest.startMain(), "微博动态", "zhangsan");
		WeiboDetailPageView v = post(p);
		waitFor("both comment pages", () -> settled(WeiboDetailPageView.getListView(v).getAdapter(), 5));
		String text = screenText(p);
		// The comments of both pages are present, and no loading-more row is left.
		assertTrue(text, text.contains("好主意！\n") && text.contains("记得带水\n") && !text.contains("正在加载更多"));
		// Exactly one page-1 request, one page-2 request and no page-3 request show that the
		// comment list stops after its second page.
		assertEquals(1, count("CommentList.aspx?ActionID=0&SourceID=weibo1&ZID=0&Page=1&"));
		assertEquals(1, count("&Page=2&"));
		assertEquals(0, count("&Page=3&"));
		// Tapping the repost counter swaps the list's adapter to pager A. That list loads its own
		// second page, which is why the page-2 count rises to 2.
		tap(p, "转发 3");
		waitFor("the repost list", () -> WeiboDetailPageView.getListView(v).getAdapter() == WeiboDetailPageView.getPagerA(v)
				&& settled(WeiboDetailPageView.getPagerA(v), 5));
		assertEquals(2, count("&Page=2&"));
	}

	@Test
	public void failedLoadsAndUnsuccessfulStatusesOfferTheirWayOut() {
		main m = StartTest.startMain();
		// This tap is only used to capture the commodity intent; the page is built later, while
		// the server is down.
		tap(m, "商品详情");
		Intent goodsIntent = started(m);
		BaseActivity p = goods(m, "微博动态", "zhangsan");
		tap(p, "评论");
		Intent form = started(p); // the for-result list keeps earlier starts too: wait on the plain one
		stopServer();
		AlertDialog err, err2;
		BaseActivity g;
		try {
			// Building the commodity page with the server stopped makes its first load fail.
			// newAlert(prev) is used to get the next alert after prev.
			g = Robolectric.buildActivity(BaseActivity.class, goodsIntent).setup().get();
			err = newAlert(null);
			assertEquals("重试", err.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			assertEquals("确定", err.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			// Delivering a cancelled result from the comment form makes the post page load again,
			// which fails and shows a second error alert.
			shadowOf(p).receiveResult(form, Activity.RESULT_CANCELED, null);
			err2 = newAlert(err);
			assertEquals("重试", err2.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		} finally {
			// startServer throws a checked exception, so it is wrapped to keep the restart inside
			// finally even when an assertion above failed.
			try { startServer(); } catch (Exception e) { throw new RuntimeException(e); }
		}
		// Retry on the first alert, with the server back, loads the commodity. The negative button
		// on the second alert finishes the post page.
		press(err, AlertDialog.BUTTON_POSITIVE);
		waitFor("the commodity after retry", () -> screenText(g).contains("有机大米5kg\n"));
		press(err2, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(p.isFinishing());
		BaseActivity g2 = goods(g, "小米2kg", "暂时缺货");
		// This item answers with an unsuccessful status. The dialog titled with the status message
		// lists three entries: another item, retry, and one more.
		BaseActivity g3 = open(g2, "绿豆1kg");
		AlertDialog st = newAlert(err2);
		assertEquals("该商品已下架", shadowOf(st).getTitle().toString());
		assertEquals(3, st.getListView().getAdapter().getCount());
		assertEquals("看看别的", st.getListView().getAdapter().getItem(0));
		assertEquals("重试", st.getListView().getAdapter().getItem(1));
		// Choosing retry must send exactly one more CommodityGet request and show a fresh status
		// dialog. Choosing the first entry then opens goods1.
		long loads = count("CommodityGet");
		shadowOf(st).clickOnItem(1);
		AlertDialog st2 = newAlert(st);
		assertEquals(loads + 1, count("CommodityGet"));
		shadowOf(st2).clickOnItem(0);
		assertEquals("goods1", ((ActionItem) started(g3).getSerializableExtra("ActionItem")).sourceId);
		// Opening this entry from a post shows an operations chooser with two entries instead of a
		// page.
		BaseActivity q = open(goods(StartTest.startMain(), "微博动态", "zhangsan"), "李四动态");
		AlertDialog pick = newAlert(st2);
		assertEquals("操作:", shadowOf(pick).getTitle().toString());
		assertEquals(2, pick.getListView().getAdapter().getCount());
		assertEquals("加入收藏", pick.getListView().getAdapter().getItem(0));
		assertEquals("收起", pick.getListView().getAdapter().getItem(1));
		// Picking the first entry must send exactly one DetailGet request and must not finish the
		// activity. The final wait lets the post view finish loading before the test ends.
		loads = count("DetailGet");
		shadowOf(pick).clickOnItem(0);
		newAlert(pick);
		assertEquals(loads + 1, count("DetailGet"));
		assertFalse(q.isFinishing());
		waitFor("the end of the loads", () -> !WeiboDetailPageView.isLoading(post(q)));
	}
}
