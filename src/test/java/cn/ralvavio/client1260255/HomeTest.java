/*
 * Robolectric tests for the home screen and module pages, driven through helpers that walk the
 * view tree. The tests find the nth view of a class, read background colours, tap adapter rows,
 * count module loads per page id and find threads running an AutoScrollTask. They check layout
 * sizes derived from the screen width, automatic scrolling and its shutdown when the activity is
 * destroyed, and the URL encoding of the search box. They also cover default action choice, type 4
 * posts and the result codes of AlertDialogActivity, link handling in HTML pages, load errors with
 * retry, and the dispatch of each remaining action type to its screen.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import cn.ralvavio.client1260255.component.*;
import cn.ralvavio.client1260255.view.ModulePageView;
import unnamed.*;

/** Issue 3: the home page's module kinds, search, item actions, type 4, HTML pages, load errors, every action type. */
public class HomeTest extends AppTestBase {
	/**
	 * Visits views depth first, parent before children, and appends every instance of c, including
	 * v itself, to out. This order defines what the indexes passed to nth mean.
	 */
	static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
		if (c.isInstance(v)) out.add(c.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
		return out;
	}

	static <T extends View> T nth(Activity a, Class<T> c, int n) {
		// Throws IndexOutOfBoundsException when the window holds n or fewer matching views.
		return all(a.getWindow().getDecorView(), c, new ArrayList<>()).get(n);
	}

	static int bg(View v) {
		// The background must be a ColorDrawable; any other drawable raises ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	static boolean alertShown() {
		// ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly. Otherwise a
		// loading spinner would count as the shown alert.
		return latestAlert() != null && latestAlert().isShowing() && !(latestAlert() instanceof ProgressDialog);
	}

	static String message() {
		// String.valueOf turns a missing message into the text "null" instead of throwing, so
		// waits that compare messages keep polling.
		return String.valueOf(shadowOf(latestAlert()).getMessage());
	}

	static void tapItem(AdapterView<?> v, int pos) {
		// Adapter views keep children only for visible rows, so the child index is pos minus the
		// first visible position. For example, pos 3 with row 2 first visible taps child 1. The id
		// passed is pos itself.
		v.performItemClick(v.getChildAt(pos - v.getFirstVisiblePosition()), pos, pos);
		idle();
	}

	static long moduleLoads(String pageId) {
		// The moduleget part is matched without regard to case, while the PageID part must match
		// exactly.
		return server.requests().stream().filter(u -> u.toLowerCase().contains("moduleget") && u.contains("PageID=" + pageId)).count();
	}

	static ActionItem actionOf(Intent i) {
		return (ActionItem) i.getSerializableExtra("ActionItem");
	}

	/** Opens a module page as BaseActivity shows an action of listStyle 22. */
	static BaseActivity openPage(String pageId) throws Exception {
		// Type 10 with listStyle 22 is the action that shows a module page, and sourceId selects
		// which page the server returns.
		ActionItem a = ActionItem.fromJson(new JSONObject().put("type", 10).put("listStyle", 22).put("sourceId", pageId));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", a);
		return Robolectric.buildActivity(BaseActivity.class, i).setup().get();
	}

	/**
	 * Takes a snapshot of live threads whose current stack has a frame from a class named
	 * ...AutoScrollTask. Comparing snapshots taken before and after isolates the threads this
	 * test's page started.
	 */
	static Set<Thread> scrollThreads() {
		Set<Thread> out = new HashSet<>();
		Thread.getAllStackTraces().forEach((t, stack) -> {
			if (Arrays.stream(stack).anyMatch(f -> f.getClassName().endsWith("AutoScrollTask"))) out.add(t);
		});
		return out;
	}

	@Test
	public void homeShowsEveryModuleKind() {
		// Threads left over from earlier tests are recorded first so they are not mistaken for
		// this page's threads.
		Set<Thread> earlier = scrollThreads();
		ActivityController<main> home = StartTest.startHome();
		main a = home.get();
		String text = screenText(a);
		for (String t : new String[] { "搜索", "社区最新动态", "每页十条", "商品详情", "在线支付", "签到", "端午活动海报", "技术支持：示例平台" })
			assertTrue(t + " missing in\n" + text, text.contains(t));
		// Expected sizes are derived from the screen width minus 20. For example, with w = 300 a
		// grid cell is 150 wide and 112 high (150 × 3 / 4 in integer maths), the single image is
		// 150 high and the built-in layout is 187 high (300 × 5 / 8, rounded down).
		int w = a.getResources().getDisplayMetrics().widthPixels - 20;
		assertEquals(0xFFF5F5F5, bg(ModulePageView.getContentLayout(nth(a, ModulePageView.class, 0))));
		// list rows: 64 dp images; style 9 alternates the row colours; a press highlights
		View row0 = nth(a, MyListView.class, 0).getChildAt(0), row1 = nth(a, MyListView.class, 0).getChildAt(1);
		assertEquals(0xFFFFFFFF, bg(row0));
		assertEquals(0xFFF2F2F2, bg(row1));
		assertEquals(Math.round(64 * a.getResources().getDisplayMetrics().density), row0.findViewById(R.id.image).getLayoutParams().width);
		// A press sets the selector colour, and cancelling the press must restore the row's own
		// alternating colour.
		row1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(a.getResources().getColor(R.color.item_selector), bg(row1));
		row1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		assertEquals(0xFFF2F2F2, bg(row1));
		MyListView list = nth(a, MyListView.class, 0);
		// The view made for row 0 is reused for row 1 and must take row 1's colour, so getView
		// sets the background again on every reuse.
		View recycled = list.getAdapter().getView(0, null, list);
		list.getAdapter().getView(1, recycled, list);
		assertEquals(0xFFF2F2F2, bg(recycled));
		// image grid: 2 columns of 4:3 cells; single image 2:1; built-in layout width x 5/8; text menu rows of 3
		GridView grid = nth(a, GridView.class, 0);
		assertEquals(2, grid.getNumColumns());
		ImageView cell = all(grid, ImageView.class, new ArrayList<>()).get(0);
		assertEquals(w / 2, cell.getLayoutParams().width);
		assertEquals(w / 2 * 3 / 4, cell.getLayoutParams().height);
		assertEquals(w / 2, nth(a, FrameImageView.class, 0).getLayoutParams().height);
		assertEquals(w * 5 / 8, nth(a, ResourceViewLayout.class, 0).getLayoutParams().height);
		assertEquals(3, ((ViewGroup) nth(a, TextItemLayout.class, 0).getParent()).getChildCount());
		// gallery and slideshow scroll by themselves; the slideshow's dots follow
		waitFor("both galleries to scroll", () -> nth(a, MyGallery.class, 0).getSelectedItemPosition() == 1
				&& nth(a, MyGallery.class, 1).getSelectedItemPosition() == 1);
		List<Integer> colors = new ArrayList<>();
		// A Canvas subclass records the paint colour of each drawCircle call. Three dots are
		// drawn, and only the middle one, matching selected position 1, is white.
		nth(a, PointPageView.class, 0).draw(new Canvas(Bitmap.createBitmap(300, 12, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawCircle(float x, float y, float r, Paint p) {
				colors.add(p.getColor());
			}
		});
		assertEquals(3, colors.size());
		assertTrue(colors.get(1) == 0xFFFFFFFF && colors.get(0) != 0xFFFFFFFF && colors.get(2) != 0xFFFFFFFF);
		// closing the page ends its scroll threads
		Set<Thread> mine = scrollThreads();
		mine.removeAll(earlier);
		assertFalse(mine.isEmpty());
		// Destroying the home activity must end every scroll thread it started.
		home.destroy();
		waitFor("the scroll threads to end", () -> mine.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void searchOpensTheSearchUrlWithTheWords() {
		main a = StartTest.startMain();
		nth(a, EditText.class, 0).setText("端午 活动");
		StartTest.tap(a, "搜索");
		Intent i = nextStarted(a);
		String url = a.getString(R.string.server_url) + "/html/search.html?q=";
		// The words are percent-encoded as UTF-8, and the space becomes a plus sign.
		assertEquals(url + "%E7%AB%AF%E5%8D%88+%E6%B4%BB%E5%8A%A8", actionOf(i).sourceId);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, i).setup().get();
		// The page built from that intent loads exactly the search URL into its WebView.
		assertEquals(actionOf(i).sourceId, shadowOf(nth(page, WebView.class, 0)).getLastLoadedUrl());
		// an empty box searches for nothing: the placeholder becomes empty
		nth(a, EditText.class, 0).setText("");
		StartTest.tap(a, "搜索");
		assertEquals(url, actionOf(nextStarted(a)).sourceId);
	}

	@Test
	public void moduleItemsRunTheirDefaultAction() {
		main a = StartTest.startMain();
		// A frame with one action sends no InnerItem. A frame with several actions runs the
		// isDefault one and passes an InnerItem holding the module and both actions.
		nth(a, FrameImageView.class, 2).performClick(); // one action: no InnerItem
		assertNull(nextStarted(a).getSerializableExtra("InnerItem"));
		nth(a, FrameImageView.class, 0).performClick(); // several: the isDefault one, with the module
		Intent two = nextStarted(a);
		assertEquals("查看商品", actionOf(two).title);
		InnerItem inner = (InnerItem) two.getSerializableExtra("InnerItem");
		assertTrue(inner.fromModule && inner.module.actions.size() == 2);
		StartTest.tap(a, "技术支持：示例平台"); // no actions: nothing runs
		assertNull(nextStarted(a));
	}

	@Test
	public void type4PostsThenShowsTheResult() {
		// The home screen is built directly, and the test waits for the check-in entry before
		// tapping it.
		ActivityController<main> home = Robolectric.buildActivity(main.class).setup();
		main a = home.get();
		waitFor("the home page", () -> screenText(a).contains("签到"));
		// no actions in the answer: a message dialog
		StartTest.tap(a, "签到");
		// A progress dialog shows while the post is in flight. It is followed by a message dialog
		// and exactly one checkin POST on the server.
		assertTrue(latestDialog() instanceof ProgressDialog && latestDialog().isShowing());
		waitFor("the result", () -> latestAlert().isShowing() && message().equals("提交成功（第1次）"));
		assertEquals(1, server.postCount("checkin"));
		// actions in the answer: AlertDialogActivity, whose OK returns the action's uiControl
		tapItem(nth(a, GridView.class, 0), 3);
		waitFor("the result screen", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		// AlertDialogActivity is started for a result, and its request code must match this value.
		assertEquals(60234, r.requestCode);
		long loads = moduleLoads("0");
		// Codes 1, 2 and 6 finish the dialog screen with that result code. Codes 7 and 8 instead
		// start main with CLEAR_TOP, and only 8 also sets RELOAD.
		for (int code : new int[] { 1, 2, 6, 7, 8 }) {
			AlertDialogActivity d = Robolectric.buildActivity(AlertDialogActivity.class,
					new Intent(r.intent).putExtra("UIControl", code)).setup().get();
			assertEquals("投票成功，感谢参与（第1次）", message());
			press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
			if (code < 7) {
				assertTrue(d.isFinishing());
				assertEquals(code, shadowOf(d).getResultCode());
				continue;
			}
			Intent i = nextStarted(d); // 7 goes home, 8 goes home and reloads it
			assertEquals(main.class.getName(), i.getComponent().getClassName());
			assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertEquals(code == 8, i.getBooleanExtra("RELOAD", false));
			// The intent is handed to the home controller so that RELOAD reaches main through its
			// new-intent path.
			home.newIntent(i);
		}
		// Only code 8 reloads, so exactly one more module load is expected. Receiving result 1
		// afterwards adds a second load.
		waitFor("the home page to reload", () -> moduleLoads("0") == loads + 1 && !ModulePageView.isLoading(nth(a, ModulePageView.class, 0)));
		shadowOf(a).receiveResult(r.intent, 1, null); // result 1 reloads too
		waitFor("the home page to reload", () -> moduleLoads("0") == loads + 2);
		// back closes the result screen
		AlertDialogActivity d = Robolectric.buildActivity(AlertDialogActivity.class, r.intent).setup().get();
		// The back key on the dialog must finish the result screen.
		latestAlert().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isFinishing());
	}

	@Test
	public void htmlPageLoadsAndLinksGoOutside() throws Exception {
		BaseActivity p = openPage("web");
		WebView web = ModulePageView.getWebView(nth(p, ModulePageView.class, 0));
		// The HTML arrives through loadDataWithBaseURL, so the test waits until that call has been
		// recorded.
		waitFor("the HTML page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String base = p.getString(R.string.server_url);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>网页首页</h1>"));
		assertEquals(View.VISIBLE, web.getVisibility());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Once the page finishes loading, network images are no longer blocked.
		client.onPageFinished(web, base + "/");
		assertFalse(web.getSettings().getBlockNetworkImage());
		// mailto, geo and tel links are taken out of the WebView and started as intents carrying
		// the same URL. A page on the same server stays in the WebView.
		for (String url : new String[] { "mailto:service@example.com", "geo:39.9,116.4", "tel:10086" }) {
			assertTrue(client.shouldOverrideUrlLoading(web, url));
			assertEquals(url, nextStarted(p).getDataString());
		}
		assertFalse(client.shouldOverrideUrlLoading(web, base + "/html/about.html"));
		// A download starts nothing until the confirmation dialog's positive button is pressed;
		// then the file URL is opened.
		shadowOf(web).getDownloadListener().onDownloadStart(base + "/media/sample.wav", "", "", "audio/wav", 4044);
		idle();
		assertNull(nextStarted(p));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(base + "/media/sample.wav", nextStarted(p).getDataString());
		// a native page with a background image
		BaseActivity intro = openPage("intro");
		waitFor("the background image", () -> ModulePageView.getContentLayout(nth(intro, ModulePageView.class, 0))
				.getBackground() instanceof BitmapDrawable);
		assertTrue(screenText(intro).contains("示例社区，邻里生活好帮手"));
	}

	@Test
	public void failedLoadsOfferRetry() throws Exception {
		// The server is stopped before the activity is built so that the first load fails. The
		// finally block restarts it even if the wait times out.
		stopServer();
		main a;
		try {
			a = Robolectric.buildActivity(main.class).setup().get();
			waitFor("the load-error dialog", () -> alertShown());
		} finally {
			startServer();
		}
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		waitFor("the home page", () -> screenText(a).contains("新闻列表"));
		// an unsuccessful status lists its actions and retry
		BaseActivity p = openPage("closed");
		waitFor("the status dialog", () -> alertShown());
		assertEquals("页面维护中", String.valueOf(shadowOf(latestAlert()).getTitle()));
		assertEquals("[关于我们, 重试]", Arrays.toString(shadowOf(latestAlert()).getItems()));
		AlertDialog first = latestAlert();
		shadowOf(first).clickOnItem(1);
		// Retry must send a second load for the page and show a new status dialog. The first entry
		// of that dialog then opens about.html.
		waitFor("the retry", () -> moduleLoads("closed") == 2 && latestAlert() != first && alertShown());
		shadowOf(latestAlert()).clickOnItem(0);
		assertTrue(actionOf(nextStarted(p)).sourceId.endsWith("/html/about.html"));
	}

	@Test
	public void everyOtherActionTypeIsDispatched() throws Exception {
		main a = StartTest.startMain();
		// {adapter view: 0 slideshow, 1 gallery, 2 grid; position; screen; extra}
		Object[][] taps = { { 2, 2, BaseActivity.class, "ApiFormShowList" }, // 3: a form
				{ 1, 3, BaseActivity.class, "ApiFormShowList" }, // fileCount > 0: the files
				{ 0, 1, ImageViewerActivity.class, "ActionItem" }, // 11
				{ 1, 0, PaylistActivity.class, "ActionItem" }, // 15
				{ 1, 1, BaseActivity.class, "ActionItem" }, // 14, not installed
				{ 1, 2, com.google.zxing.client.android.CaptureActivity.class, "ActionItem" } }; // 103
		for (Object[] t : taps) {
			// Index 2 selects the grid, and 0 or 1 selects that gallery. Each tap is followed by a
			// wait, since some actions start their screen after a background load.
			tapItem((int) t[0] == 2 ? nth(a, GridView.class, 0) : nth(a, MyGallery.class, (int) t[0]), (int) t[1]);
			waitFor(t[2].toString(), () -> shadowOf(a).peekNextStartedActivity() != null);
			Intent i = nextStarted(a);
			assertEquals(((Class<?>) t[2]).getName(), i.getComponent().getClassName());
			assertNotNull(i.getSerializableExtra((String) t[3]));
		}
		StartTest.tap(a, "欢迎来到示例社区，这里有最新的社区新闻和便民服务。"); // 10
		assertTrue(actionOf(nextStarted(a)).sourceId.endsWith("/html/about.html"));
		StartTest.tap(a, "朋友圈"); // 105 (104 alike): WeChat is not installed
		waitFor("the message", () -> alertShown());
		assertEquals(a.getString(R.string.nosuchactivity), message());
		// the chooser lists the actions and cancel; a choice runs
		ArrayList<ActionItem> list = new ArrayList<>();
		list.add(ActionItem.fromJson(new JSONObject().put("title", "拨打").put("type", 100).put("sourceId", "10086")));
		ActionLauncher.showActionChooser(a, list, null);
		// The chooser lists the one action plus a cancel entry, and picking the action dials the
		// number.
		assertEquals(2, shadowOf(latestAlert()).getItems().length);
		shadowOf(latestAlert()).clickOnItem(0);
		assertEquals("tel:10086", nextStarted(a).getDataString());
		// loadItemAsync runs the item's action; submitAsync shows the server's answer
		ActionLauncher.loadItemAsync(a, 5);
		waitFor("the item", () -> shadowOf(a).peekNextStartedActivity() != null);
		assertNotNull(nextStarted(a).getSerializableExtra("DetailData"));
		ActionLauncher.submitAsync(a, "refresh", "5");
		waitFor("the answer", () -> message().equals("已提交指令：refresh（ZID 5）"));
	}
}
