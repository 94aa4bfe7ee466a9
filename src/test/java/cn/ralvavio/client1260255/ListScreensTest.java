/*
 * Robolectric tests for the list screens that BaseActivity hosts for each list style. Each test
 * opens a list from a home-screen row and taps entries the way a user would. It then checks the
 * started intents, highlight colours and icons, page-by-page loading at the bottom of the grid,
 * and the dialogs for load errors, unsuccessful statuses and empty lists. Several tests replace a
 * list on the server with server.putList and reload it by delivering a cancelled result from a
 * child screen. The server is stopped and started again in finally blocks, so this happens even
 * when an assertion fails.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;

/** Issue 4: the list screens (BaseActivity as page host and every list style). */
public class ListScreensTest extends AppTestBase {
	static BaseActivity open(main home, String row) {
		StartTest.tap(home, row);
		// The screen is built from the intent the home tap started. idle() then lets the first
		// load's posted work run before the caller reads the screen.
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
		idle();
		return a;
	}

	static Intent started(Activity a) {
		// A one-element array holds the intent because the lambda may only capture effectively
		// final locals. The assignment keeps exactly the intent that made the condition true.
		Intent[] in = new Intent[1];
		waitFor("a started screen", () -> (in[0] = nextStarted(a)) != null);
		return in[0];
	}

	static String sourceOf(Intent in) {
		return ((ActionItem) in.getSerializableExtra("ActionItem")).sourceId;
	}

	/** Taps an entry: its own click listener, else the item click of the list or grid holding it. */
	static void tapEntry(Activity a, String text) {
		// Climbs from the text view towards the root. The first view with its own click listener
		// is clicked; otherwise, the first view whose parent is an AdapterView gets an item click
		// at that child's position. If neither is found before a parent that is not a View, the
		// test fails.
		View v = StartTest.findText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		for (; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				idle();
				return;
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> p = (AdapterView<?>) v.getParent();
				int pos = p.getPositionForView(v);
				p.performItemClick(v, pos, p.getItemIdAtPosition(pos));
				idle();
				return;
			}
		}
		fail("nothing to tap at " + text);
	}

	/** Every view of the tree, depth first. */
	static List<View> views(View v) {
		// The list is in depth-first order with each parent before its children, matching the
		// order in which find counts matches.
		List<View> all = new ArrayList<>();
		all.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
		return all;
	}

	static <T extends View> T find(Activity a, Class<T> cls, int skip) {
		// Skips the first skip matches and returns null when fewer than skip + 1 exist.
		return cls.cast(views(a.getWindow().getDecorView()).stream().filter(cls::isInstance).skip(skip).findFirst().orElse(null));
	}

	/** The showing alert, not the progress dialog that stays behind it while the list loads. */
	static AlertDialog alert() {
		AlertDialog d = latestAlert();
		return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
	}

	static GridView grid(Activity a) {
		return find(a, GridView.class, 0);
	}

	/** Scrolls the grid to its last entry, as a fling to the bottom does. */
	static void scrollToBottom(Activity a) {
		GridView g = grid(a);
		// Selecting the last entry is not enough alone; the forced layout repositions the grid so
		// that it sees its last row and asks for the next page.
		g.setSelection(g.getCount() - 1);
		layout(a);
	}

	static void layout(Activity a) {
		View d = a.getWindow().getDecorView();
		// Measures the decor view at exactly its current size and lays it out again, then runs
		// pending work, so views added or removed since the last pass are reflected.
		d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
		d.layout(0, 0, d.getWidth(), d.getHeight());
		idle();
	}

	@Test
	public void everyListStyleShowsItsEntriesAndRunsThem() {
		main home = StartTest.startMain();
		BaseActivity news = open(home, "新闻列表");
		// Title and date appear as consecutive lines of a news row. Tapping an entry must start
		// that entry's own source.
		assertTrue(screenText(news).contains("社区开展垃圾分类宣传\n05-01"));
		tapEntry(news, "端午节活动报名开始");
		assertEquals("news2", sourceOf(started(news)));

		BaseActivity menu = open(home, "功能菜单");
		assertTrue(screenText(menu).contains("关于我们\n社区相册\n新闻列表"));
		tapEntry(menu, "物业电话");
		// A menu entry with a phone action starts a dial intent for the number.
		assertEquals("tel:01012345678", started(menu).getDataString());

		BaseActivity gallery = open(home, "图片画廊");
		assertTrue(screenText(gallery).contains("风景\n美食"));

		BaseActivity grid = open(home, "图文网格");
		assertTrue(screenText(grid).contains("春\n夏\n秋"));
		tapEntry(grid, "秋");
		Intent image = started(grid);
		assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());

		BaseActivity full = open(home, "全幅列表");
		assertTrue(screenText(full).contains("社区简介\n成立于2008年"));
		tapEntry(full, "社区简介");
		assertTrue(sourceOf(started(full)).endsWith("/html/about.html"));

		BaseActivity simple = open(home, "简单列表");
		assertTrue(screenText(simple).contains("居委会\n周一至周五"));
		tapEntry(simple, "物业电话");
		assertEquals("tel:01012345678", started(simple).getDataString());
	}

	@Test
	public void gridMenuHighlightsTheTappedEntryAndShowsTypeIcons() {
		BaseActivity menu = open(StartTest.startMain(), "功能菜单");
		View about = StartTest.findText(menu.getWindow().getDecorView(), "关于我们");
		View album = StartTest.findText(menu.getWindow().getDecorView(), "社区相册");
		View news = StartTest.findText(menu.getWindow().getDecorView(), "新闻列表");
		// Type 10 and type 11 entries show their type icons, and an entry of another type shows
		// none.
		assertEquals(R.drawable.grid_icon_type10, iconOf(about));
		assertEquals(R.drawable.grid_icon_type11, iconOf(album));
		assertEquals(0, iconOf(news));
		tapEntry(menu, "新闻列表");
		// After the tap, the views are looked up again. Only the tapped entry uses the highlight
		// colour, and the other entries keep the normal list colour.
		int high = menu.getColor(R.color.iphone_list_text_high);
		news = StartTest.findText(menu.getWindow().getDecorView(), "新闻列表");
		about = StartTest.findText(menu.getWindow().getDecorView(), "关于我们");
		assertEquals(high, ((TextView) news).getCurrentTextColor());
		assertEquals(menu.getColor(R.color.iphone_list_text), ((TextView) about).getCurrentTextColor());
		Intent list = started(menu);
		assertEquals("news", sourceOf(list));
		assertNotNull(list.getSerializableExtra("ListInfo"));
	}

	static int iconOf(View text) {
		// The icon is the R.id.icon sibling inside the text's parent. It reports 0 when no
		// drawable is set, and otherwise the resource id the drawable was created from.
		ImageView icon = ((View) text.getParent()).findViewById(R.id.icon);
		return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void galleryImageReloadsItsTargetAndTabsRunTheirActions() {
		BaseActivity gallery = open(StartTest.startMain(), "图片画廊");
		// Index 1 selects the image strip, the second Gallery in depth-first order.
		Gallery strip = find(gallery, Gallery.class, 1);
		assertEquals(3, strip.getAdapter().getCount());
		// Tapping the first image reloads the strip for its target behind a progress dialog.
		// Afterwards the strip holds two entries instead of three, and the request names TargetID
		// gallery-food.
		strip.getChildAt(0).performClick();
		assertTrue(latestDialog() instanceof ProgressDialog && latestDialog().isShowing());
		waitFor("the reloaded images", () -> !latestDialog().isShowing());
		assertEquals(2, strip.getAdapter().getCount());
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("TargetID=gallery-food")));
		waitFor("the target's images", () -> server.requests().stream().anyMatch(r -> r.startsWith("/img/orange-cake.png")));
		tapEntry(gallery, "美食");
		Intent tab = started(gallery);
		assertEquals("gallery-food", sourceOf(tab));
		assertNotNull(tab.getSerializableExtra("ListInfo"));
	}

	@Test
	public void imageGridLoadsTheNextPageAtTheBottomAndHintsWhenEmpty() throws Exception {
		BaseActivity grid = open(StartTest.startMain(), "图文网格");
		// The first page holds ten entries; reaching the bottom loads page 2, bringing the count
		// to 12.
		assertEquals(10, grid(grid).getCount());
		scrollToBottom(grid);
		waitFor("page 2", () -> grid(grid).getCount() == 12);
		scrollToBottom(grid);
		assertTrue(screenText(grid).contains("星"));
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("SourceID=photos") && r.contains("Page=2")));
		try {
			tapEntry(grid, "星");
			Intent child = started(grid);
			// The list is replaced on the server before the child returns. The cancelled result
			// makes the grid reload, so it shows the empty hint, and after a layout the old
			// entries are gone.
			server.putList("photos", "{\"emptyText\": \"暂无图片\"}");
			shadowOf(grid).receiveResult(child, Activity.RESULT_CANCELED, null);
			waitFor("the empty hint", () -> screenText(grid).contains("暂无图片"));
			layout(grid);
			assertTrue(screenText(grid), !screenText(grid).contains("星"));
		} finally {
			stopServer();
			startServer();
		}
	}

	@Test
	public void gridLoadErrorOffersRetryAndCancel() throws Exception {
		BaseActivity grid = open(StartTest.startMain(), "图文网格");
		try {
			stopServer();
			scrollToBottom(grid);
			// The bottom load fails while the server is down, and the error dialog offers retry as
			// its positive button.
			waitFor("the load-error dialog", () -> alert() != null);
			AlertDialog d = alert();
			assertEquals("重试", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			startServer();
			press(d, AlertDialog.BUTTON_POSITIVE);
			waitFor("page 2 after retry", () -> grid(grid).getCount() == 12);
			scrollToBottom(grid);
			tapEntry(grid, "星");
			Intent child = started(grid);
			stopServer();
			// Returning from the child while the server is down fails again. The negative button
			// on that second dialog finishes the grid.
			shadowOf(grid).receiveResult(child, Activity.RESULT_CANCELED, null);
			waitFor("the second load-error dialog", () -> alert() != null && alert() != d);
			press(alert(), AlertDialog.BUTTON_NEGATIVE);
			assertTrue(grid.isFinishing());
		} finally {
			stopServer();
			startServer();
		}
	}

	@Test
	public void unsuccessfulStatusOffersItsActionsAndEmptyListShowsItsMessage() throws Exception {
		main home = StartTest.startMain();
		BaseActivity grid = open(home, "图文网格");
		try {
			tapEntry(grid, "春");
			Intent child = started(grid);
			// A status with success false turns into a dialog titled with its message. It lists
			// the status actions, then an entry that loads again.
			server.putList("photos", "{\"status\": {\"success\": false, \"message\": \"请先登录\", \"actions\": "
					+ "[{\"title\": \"联系物业\", \"type\": 100, \"sourceId\": \"01012345678\"}]}}");
			shadowOf(grid).receiveResult(child, Activity.RESULT_CANCELED, null);
			waitFor("the status dialog", () -> alert() != null);
			AlertDialog d = alert();
			assertEquals("请先登录", shadowOf(d).getTitle().toString());
			assertEquals("联系物业", shadowOf(d).getItems()[0].toString());
			assertEquals("加载更多", shadowOf(d).getItems()[1].toString());
			int before = server.requests().size();
			// Loading again must send a new request for the photos list and show a new dialog. The
			// first entry of that dialog dials the contact number.
			shadowOf(d).clickOnItem(1);
			waitFor("the load again", () -> alert() != null && alert() != d);
			assertTrue(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("SourceID=photos")));
			shadowOf(alert()).clickOnItem(0);
			assertEquals("tel:01012345678", started(grid).getDataString());

			// An empty simple list shows its emptyText in a message dialog, and no screen is
			// started from home.
			server.putList("simple", "{\"emptyText\": \"暂无联系方式\"}");
			StartTest.tap(home, "简单列表");
			waitFor("the empty message", () -> latestAlert() != null && latestAlert().isShowing()
					&& "暂无联系方式".equals(String.valueOf(shadowOf(latestAlert()).getMessage())));
			assertEquals(null, nextStarted(home));
		} finally {
			stopServer();
			startServer();
		}
	}

	@Test
	public void headerBackClosesAndHeaderButtonsRunThePageActions() {
		BaseActivity grid = open(StartTest.startMain(), "图文网格");
		// Header buttons run the page's actions, and the back button finishes the screen.
		StartTest.tap(grid, "相册说明");
		assertTrue(sourceOf(started(grid)).endsWith("/html/about.html"));
		StartTest.tap(grid, "联系物业");
		assertEquals("tel:01012345678", started(grid).getDataString());
		StartTest.tap(grid, "返回");
		assertTrue(grid.isFinishing());
	}
}
