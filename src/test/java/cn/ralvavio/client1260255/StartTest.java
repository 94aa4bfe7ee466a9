/*
 * Checks that the launcher activity main fetches its home page from the test server, shows the
 * server's rows, offers retry or exit when the fetch fails, and starts the right intent for each
 * item; other test classes reuse the view helpers here.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Issue 2: the launcher loads the home page from the server; its items run their actions. */
public class StartTest extends AppTestBase {
	static main startMain() {
		return startHome().get();
	}

	/** The launcher's activity with the home page shown, through its controller. */
	static ActivityController<main> startHome() {
		ActivityController<main> home = Robolectric.buildActivity(main.class).setup();
		// Waits for 新闻列表, one of the server's row titles, so callers get the activity with its
		// page already shown.
		waitFor("the home page", () -> screenText(home.get()).contains("新闻列表"));
		return home;
	}

	/**
	 * Depth-first search for the first TextView, buttons included, whose whole text equals text;
	 * null when none does.
	 */
	static View findText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View w = findText(((ViewGroup) v).getChildAt(i), text);
				if (w != null) return w;
			}
		return null;
	}

	/** Taps the clickable view that holds the text. */
	static void tap(android.app.Activity a, String text) {
		View v = findText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
	}

	@Test
	public void homePageShowsTheServersListRows() {
		String text = screenText(startMain());
		for (String title : new String[] { "新闻列表", "功能菜单", "图片画廊", "图文网格", "全幅列表", "附近商家" })
			assertTrue(title + " missing in\n" + text, text.contains(title));
	}

	@Test
	public void homeLoadErrorOffersRetryAndExit() {
		// The server is stopped before the activity is built so that its home fetch fails; the
		// finally block restarts it for the tests that follow.
		stopServer();
		try {
			// startHome is not used here, since the page it waits for never comes.
			main a = Robolectric.buildActivity(main.class).setup().get();
			waitFor("the load-error dialog", () -> latestAlert() != null && latestAlert().isShowing());
			AlertDialog d = latestAlert();
			assertEquals("重试", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			assertEquals("退出", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			press(d, AlertDialog.BUTTON_NEGATIVE);
			assertTrue(a.isFinishing());
		} finally {
			try { startServer(); } catch (Exception e) { throw new RuntimeException(e); }
		}
	}

	@Test
	public void homeItemsRunTheirActions() {
		main a = startMain();
		tap(a, "浏览器打开");
		Intent view = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith("http"));
		tap(a, "发送邮件");
		Intent mail = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:"));
		tap(a, "拨打电话");
		Intent dial = nextStarted(a);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}
}
