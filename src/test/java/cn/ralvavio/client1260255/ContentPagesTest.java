/*
 * Exercises content pages through real views and the shadow web view: home-screen items opening
 * detail HTML, link schemes the web client intercepts, history walking with drag-aware back views,
 * download and script-alert dialogs, the embedded browser, HTML mode with movable floating
 * buttons, forms as pages or inline, and failed loads. No browser engine runs, so the tests call
 * the web client's callbacks themselves to play the engine's part.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralvavio.client1260255.view.ContentShowView;
import cn.ralvavio.client1260255.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;

/** Issue 5: content pages, embedded web pages, HTML mode and forms. */
public class ContentPagesTest extends AppTestBase {
	static final String WELCOME = "欢迎来到示例社区，这里有最新的社区新闻和便民服务。";

	static String base() {
		// Page and media URLs below are built from this so they match the URLs the app loads.
		return RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	/** The newest showing alert (not a progress dialog) shown after the old one. */
	static AlertDialog newAlert(AlertDialog old) {
		// One-element array so the lambda can store what it finds.
		AlertDialog[] d = new AlertDialog[1];
		waitFor("a dialog", () -> {
			java.util.List<android.app.Dialog> all = ShadowDialog.getShownDialogs();
			// indexOf is -1 for a null or unknown old dialog, so the scan then starts at 0; the
			// last match wins, giving the newest showing alert. ProgressDialog is an AlertDialog,
			// hence its exclusion.
			for (int i = all.indexOf(old) + 1; i < all.size(); i++)
				if (all.get(i) instanceof AlertDialog && !(all.get(i) instanceof ProgressDialog) && all.get(i).isShowing())
					d[0] = (AlertDialog) all.get(i);
			return d[0] != null;
		});
		return d[0];
	}

	static Intent started(Activity a) {
		// peek leaves the intent queued for nextStarted to pop.
		waitFor("an activity start", () -> shadowOf(a).peekNextStartedActivity() != null);
		return nextStarted(a);
	}

	/** Taps the text: its view's click listener, else its row in a list or grid. */
	static void tap(Activity a, String text) {
		View v = StartTest.findText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		// Walks up from the text view: an ancestor with its own click listener is clicked, and a
		// view whose parent is an AdapterView gets an item click at its position. The listener
		// test comes first; with neither, the root view is clicked.
		for (; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.hasOnClickListeners()) break;
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> av = (AdapterView<?>) v.getParent();
				int pos = av.getPositionForView(v);
				av.performItemClick(v, pos, av.getItemIdAtPosition(pos));
				return;
			}
		}
		v.performClick();
	}

	/** Taps the text on the screen and builds the page the app starts for it. */
	static BaseActivity open(Activity from, String text) {
		tap(from, text);
		idle();
		// The page is built as a BaseActivity whatever class the intent names.
		return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().get();
	}

	static WebView web(View v) {
		// Depth-first in child order; null when the tree has no WebView.
		if (v instanceof WebView) return (WebView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = web(((ViewGroup) v).getChildAt(i));
			if (w != null) return w;
		}
		return null;
	}

	static String html(WebView w) {
		// Only data loaded with a base URL counts; a page loaded by URL reads as empty.
		return shadowOf(w).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	static BaseActivity newsPage() {
		BaseActivity c = open(StartTest.startMain(), "端午活动海报");
		// The detail arrives in the background, so this waits for a phrase of its HTML.
		waitFor("the content", () -> html(web(c.touchLayout)).contains("包粽子比赛"));
		return c;
	}

	/** What the browser engine does when it has shown a URL. */
	static void shown(WebView w, String url, boolean isNew) {
		// Only a new page is pushed to the shadow history; back and forward pass false since the
		// entry is already there.
		if (isNew) shadowOf(w).pushEntryToHistory(url);
		WebViewClient c = shadowOf(w).getWebViewClient();
		// The client then gets the visited-history and page-finished calls an engine would make,
		// and posted work is run.
		c.doUpdateVisitedHistory(w, url, false);
		c.onPageFinished(w, url);
		idle();
	}

	static void touch(View v, int action, float y) {
		// Down and event times are 0 and x is 5; only y varies, so a down at 300 and an up at 250
		// make a 50 px upward drag.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
		idle();
	}

	static void tapView(View v) {
		// Down and up at one point, unlike the drags, so the view should treat it as a tap.
		touch(v, MotionEvent.ACTION_DOWN, 5);
		touch(v, MotionEvent.ACTION_UP, 5);
	}

	static int icon(android.widget.ImageView v) {
		// The resource the drawable came from, compared with R.drawable ids to tell the arrow
		// icons apart.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void typeTwoItemShowsTheServersDetailAsHtml() {
		BaseActivity c = newsPage();
		assertTrue(html(web(c.touchLayout)).contains("<h2>端午节活动报名开始</h2>"));
		// The detail must come from a DetailGet request for the item's source id.
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("DetailGet") && r.contains("SourceID=news2")));
		String text = screenText(c);
		// textOf ends each text with a newline, so these match whole texts rather than parts.
		assertTrue(text, text.contains("端午活动\n") && text.contains("立即报名\n"));
	}

	@Test
	public void contentLinksDoWhatTheirUrlSays() throws Exception {
		BaseActivity c = newsPage();
		WebView w = web(c.touchLayout);
		WebViewClient client = shadowOf(w).getWebViewClient();
		// Scrolled first so the reset to the top after setcontent is visible.
		w.scrollTo(0, 300);
		// setcontent: carries URL-encoded HTML; the client consumes the URL, shows the decoded
		// HTML, scrolls to the top and toasts.
		assertTrue(client.shouldOverrideUrlLoading(w, "setcontent:" + URLEncoder.encode("<p>新的内容</p>", "UTF-8")));
		idle();
		assertEquals("<p>新的内容</p>", html(w));
		assertEquals(0, w.getScrollY());
		assertEquals("内容已更新", ShadowToast.getTextOfLatestToast());
		assertTrue(client.shouldOverrideUrlLoading(w, "action:0"));
		waitFor("the form", () -> shadowOf(c).peekNextStartedActivity() != null);
		assertNotNull(nextStarted(c).getSerializableExtra("ApiFormShowList"));
		// actiongroup:0 shows a chooser of the group's action titles instead of running one.
		assertTrue(client.shouldOverrideUrlLoading(w, "actiongroup:0"));
		AlertDialog chooser = latestAlert();
		assertEquals(2, chooser.getListView().getAdapter().getCount());
		assertEquals("立即报名", chooser.getListView().getAdapter().getItem(0));
		// A plain page URL on the server is left for the web view to load itself.
		assertFalse(client.shouldOverrideUrlLoading(w, base() + "/html/about.html"));
	}

	@Test
	public void backAndForwardWalkTheContentHistory() {
		BaseActivity c = newsPage();
		ContentShowView v = (ContentShowView) c.touchLayout.getChildAt(0);
		WebView w = web(v);
		shown(w, "about:blank", true);
		String about = base() + "/html/about.html";
		assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, about));
		shown(w, about, true);
		touch(w, MotionEvent.ACTION_DOWN, 5);
		View back = ContentShowView.getTertiaryView(v);
		assertEquals(View.VISIBLE, back.getVisibility());
		// A 50 px drag on the back view must not go back; only the tap below does.
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_MOVE, 250);
		touch(back, MotionEvent.ACTION_UP, 250);
		assertEquals(0, shadowOf(w).getGoBackInvocations());
		tapView(back);
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		// At the first entry the page stays open; tapping the secondary view shows the primary
		// one, whose forward button carries the right arrow.
		shown(w, "about:blank", false);
		assertFalse(c.isFinishing());
		tapView(ContentShowView.getSecondaryView(v));
		assertEquals(View.VISIBLE, ContentShowView.getPrimaryView(v).getVisibility());
		assertEquals(R.drawable.arrow_right, icon(ContentShowView.getForwardButton(v)));
		ContentShowView.getForwardButton(v).performClick();
		assertEquals(1, shadowOf(w).getGoForwardInvocations());
		shown(w, about, false);
		tapView(back);
		shown(w, "about:blank", false);
		// Back at the first entry again, a back tap finishes the page instead of calling goBack.
		tapView(back);
		assertTrue(c.isFinishing());
	}

	@Test
	public void downloadsAndAlertsOfAContentPage() {
		BaseActivity c = newsPage();
		WebView w = web(c.touchLayout);
		// The download listener asks for confirmation; confirming starts ACTION_VIEW on the file
		// URL.
		shadowOf(w).getDownloadListener().onDownloadStart(base() + "/media/sample.wav", "", "", "audio/wav", 4044);
		AlertDialog ask = newAlert(null);
		assertEquals("确定要下载该文件吗？", shadowOf(ask).getMessage().toString());
		press(ask, AlertDialog.BUTTON_POSITIVE);
		Intent view = nextStarted(c);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(base() + "/media/sample.wav", view.getDataString());
		boolean[] done = new boolean[1];
		// The listener marks when the result is settled; the alert must hold it open until a
		// button is pressed.
		JsResult r = new JsResult(res -> done[0] = true);
		assertTrue(shadowOf(w).getWebChromeClient().onJsAlert(w, "", "报名已截止", r));
		AlertDialog alert = newAlert(ask);
		assertEquals("报名已截止", shadowOf(alert).getMessage().toString());
		assertFalse(done[0]);
		// The negative button settles the result as confirmed.
		press(alert, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(done[0] && r.getResult());
	}

	@Test
	public void typeTenItemOpensAnEmbeddedWebPage() {
		BaseActivity c = open(StartTest.startMain(), WELCOME);
		// The page's first child is the embedded browser, which loads the about page on start.
		InnerWebView v = (InnerWebView) c.touchLayout.getChildAt(0);
		WebView w = InnerWebView.getWebView(v);
		String about = base() + "/html/about.html", photos = base() + "/html/photos.html";
		assertEquals(about, shadowOf(w).getLastLoadedUrl());
		shown(w, about, true);
		assertTrue(screenText(c).contains("关于我们\n"));
		assertTrue(screenText(c).contains(w.getTitle()));
		assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, photos));
		w.loadUrl(photos);
		shown(w, photos, true);
		// With an entry behind it, the back icon shows the left arrow.
		assertEquals(R.drawable.arrow_left, icon(InnerWebView.getBackIcon(v)));
		InnerWebView.getBackIcon(v).performClick();
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		shown(w, about, false);
		((ViewGroup) InnerWebView.getNavBar(v)).getChildAt(2).performClick();
		assertEquals(1, shadowOf(w).getGoForwardInvocations());
		shown(w, photos, false);
		InnerWebView.getBackIcon(v).performClick();
		shown(w, about, false);
		assertFalse(c.isFinishing());
		// With no entry left behind, back finishes the page.
		InnerWebView.getBackIcon(v).performClick();
		assertTrue(c.isFinishing());
	}

	@Test
	public void htmlModeBrowsesTheSiteWithFloatingButtons() {
		HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class)).setup().get();
		WebView w = h.webView;
		String about = base() + "/html/about.html", photos = base() + "/html/photos.html";
		assertEquals(about, shadowOf(w).getLastLoadedUrl());
		shown(w, about, true);
		// With no history yet, back asks whether to exit; the negative button keeps the activity.
		StartTest.tap(h, "后退");
		AlertDialog exit = newAlert(null);
		assertEquals("确定要退出程序吗？", shadowOf(exit).getMessage().toString());
		press(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(h.isFinishing());
		assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, photos));
		w.loadUrl(photos);
		shown(w, photos, true);
		StartTest.tap(h, "后退");
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		StartTest.tap(h, "前进");
		assertEquals(1, shadowOf(w).getGoForwardInvocations());
		StartTest.tap(h, "刷新");
		assertEquals(1, shadowOf(w).getReloadInvocations());
		boolean[] done = new boolean[1];
		assertTrue(shadowOf(w).getWebChromeClient().onJsAlert(w, "", "报名已截止", new JsResult(res -> done[0] = true)));
		// The script alert's dialog is shown after the exit dialog, so the search starts there.
		press(newAlert(exit), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(done[0]);
		StartTest.tap(h, "收起");
		View floatBack = HtmlModeActivity.getFloatBackButton(h), floatMenu = HtmlModeActivity.getFloatMenuButton(h);
		idle();
		assertTrue(HtmlModeActivity.getToolbar(h).getVisibility() == View.GONE && floatBack.getVisibility() == View.VISIBLE);
		int top = floatBack.getTop();
		// Below the top, so a 50 px upward drag has room and its effect can be measured.
		assertTrue(top > 100);
		// The drag moves both floating buttons up 50 px together and does not go back, leaving the
		// count at 1.
		touch(floatBack, MotionEvent.ACTION_DOWN, 300);
		touch(floatBack, MotionEvent.ACTION_MOVE, 250);
		touch(floatBack, MotionEvent.ACTION_UP, 250);
		assertEquals(top - 50, floatBack.getTop());
		assertEquals(top - 50, floatMenu.getTop());
		assertEquals(1, shadowOf(w).getGoBackInvocations());
		tapView(floatBack);
		assertEquals(2, shadowOf(w).getGoBackInvocations());
		// Dragging the menu button leaves the toolbar hidden; only a tap restores it and hides the
		// floating buttons.
		touch(floatMenu, MotionEvent.ACTION_DOWN, 300);
		touch(floatMenu, MotionEvent.ACTION_MOVE, 250);
		touch(floatMenu, MotionEvent.ACTION_UP, 250);
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(h).getVisibility());
		tapView(floatMenu);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(h).getVisibility());
		assertEquals(View.GONE, floatBack.getVisibility());
		// Puts the page into full screen with bars hidden by hand; a touch on the page must bring
		// both bars back and hide the show-bars button.
		h.pageConfig.fullScreen = true;
		HtmlModeActivity.getTitleBar(h).setVisibility(View.GONE);
		HtmlModeActivity.getToolbar(h).setVisibility(View.GONE);
		HtmlModeActivity.getShowBarsButton(h).setVisibility(View.VISIBLE);
		touch(w, MotionEvent.ACTION_DOWN, 5);
		assertTrue(HtmlModeActivity.getTitleBar(h).getVisibility() == View.VISIBLE && HtmlModeActivity.getToolbar(h).getVisibility() == View.VISIBLE
				&& HtmlModeActivity.getShowBarsButton(h).getVisibility() == View.GONE);
	}

	@Test
	public void typeThreeItemShowsItsFormInAPageOrInline() {
		main m = StartTest.startMain();
		tap(m, "在线报名");
		// From the home screen the form item starts its page for a result.
		waitFor("the form page", () -> shadowOf(m).peekNextStartedActivityForResult() != null);
		assertEquals(60234, shadowOf(m).peekNextStartedActivityForResult().requestCode);
		BaseActivity f = Robolectric.buildActivity(BaseActivity.class, started(m)).setup().get();
		String text = screenText(f);
		assertTrue(text, text.contains("在线报名") && text.contains("项目：端午包粽子比赛") && text.contains("提交报名"));
		StartTest.tap(f, "提交报名");
		waitFor("the submit", () -> server.postCount("signup") == 1);
		BaseActivity c = newsPage();
		// The same form reached from a content link carries its ActionItem, which is then loaded
		// inline into the home screen's touch layout.
		shadowOf(web(c.touchLayout)).getWebViewClient().shouldOverrideUrlLoading(web(c.touchLayout), "action:0");
		Intent page = started(c);
		assertNotNull(page.getSerializableExtra("ApiFormShowList"));
		ActionItem form = ((ActionItem) page.getSerializableExtra("ActionItem"));
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the inline form is full width and as
		// tall as its content.
		new ActionLoadTask(m, form, null, "", 0, -1, null, m.touchLayout, new android.widget.RelativeLayout.LayoutParams(-1, -2)).execute();
		waitFor("the inline form", () -> screenText(m).contains("项目：端午包粽子比赛"));
	}

	@Test
	public void failedLoadsShowTimeoutToastOrRetryAndConfirm() {
		BaseActivity inner = open(StartTest.startMain(), WELCOME);
		WebView iw = web(inner.touchLayout);
		// -8 is WebViewClient.ERROR_TIMEOUT; the embedded browser answers with a toast holding the
		// description.
		shadowOf(iw).getWebViewClient().onReceivedError(iw, -8, "net::ERR_TIMED_OUT", base() + "/html/about.html");
		idle();
		assertEquals("网络连接超时: net::ERR_TIMED_OUT", ShadowToast.getTextOfLatestToast());
		main m = StartTest.startMain();
		tap(m, "端午活动海报");
		// The intent is taken while the server runs; the server is then stopped so the page's own
		// load fails.
		Intent news = started(m);
		stopServer();
		BaseActivity c1, c2;
		try {
			c1 = Robolectric.buildActivity(BaseActivity.class, news).setup().get();
			// The failure dialog's positive button is retry; the negative button closes the page.
			AlertDialog err = newAlert(null);
			assertEquals("重试", err.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			press(err, AlertDialog.BUTTON_NEGATIVE);
			assertTrue(c1.isFinishing());
			// A second page is built while still offline, so its retry can succeed after the
			// restart.
			c2 = Robolectric.buildActivity(BaseActivity.class, news).setup().get();
			newAlert(err);
		} finally {
			// Restarting in finally keeps the server up for later tests even when an assertion
			// above fails.
			try { startServer(); } catch (Exception e) { throw new RuntimeException(e); }
		}
		// Retrying with the server back loads the content and keeps the page open.
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		WebView w = web(c2.touchLayout);
		waitFor("the content after retry", () -> html(w).contains("包粽子比赛"));
		assertFalse(c2.isFinishing());
	}
}
