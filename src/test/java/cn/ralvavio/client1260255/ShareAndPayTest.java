/*
 * Robolectric tests for the share screen reached from a commodity page, the WeChat menu items and
 * their result activity, and the payment list. Helpers walk the view tree depth-first to find
 * views by type or text. They click list cells through their AdapterView so the item listeners
 * fire, and they pick the dialog that is showing while ignoring progress dialogs. Tests that stop
 * the server restart it in finally.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;
import cn.ralvavio.client1260255.wxapi.WXEntryActivity;

/** Issue 9: share, WeChat and payment. */
public class ShareAndPayTest extends AppTestBase {
	/**
	 * Depth-first in pre-order. It returns the view itself if it matches, and null when nothing in
	 * the tree does.
	 */
	static <T> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) return cls.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls);
				if (t != null) return t;
			}
		return null;
	}

	/** Taps the row or cell that shows the text, in a list or gallery as elsewhere. */
	static void tapItem(android.app.Activity a, String text) {
		View v = StartTest.findText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		while (v.getParent() instanceof View && !v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		if (v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int i = list.getPositionForView(v);
			list.performItemClick(v, i, list.getItemIdAtPosition(i));
		} else v.performClick();
		idle();
	}

	/** Launcher, the goods item, the commodity page, its share button. */
	static ShareActivity openShare() {
		main m = StartTest.startMain();
		tapItem(m, "商品详情");
		idle();
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, nextStarted(m)).setup().get();
		waitFor("the commodity page", () -> screenText(page).contains("有机大米5kg"));
		CommodityDetailPageView.getShareButton(find(page.getWindow().getDecorView(), CommodityDetailPageView.class)).performClick();
		Intent share = nextStarted(page);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		return Robolectric.buildActivity(ShareActivity.class, share).setup().get();
	}

	static void choose(ShareActivity a, String target) {
		GridView grid = find(a.getWindow().getDecorView(), GridView.class);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (StartTest.findText(grid.getChildAt(i), target) != null) {
				// The position doubles as the id, so the adapter's ids are never looked up.
				grid.performItemClick(grid.getChildAt(i), i, i);
				return;
			}
		throw new AssertionError("no share target " + target);
	}

	/** The showing message dialog, not a progress dialog. */
	static AlertDialog shown() {
		AlertDialog d = latestAlert();
		// ProgressDialog extends AlertDialog, so it must be excluded explicitly.
		return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) ? d : null;
	}

	static String message(AlertDialog d) {
		return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void shareSendsToTheServerAndOpensTheForm() {
		ShareActivity a = openShare();
		String text = screenText(a);
		for (String t : new String[] { "微信好友", "微信朋友圈", "新浪微博", "腾讯微博", "QQ空间" })
			assertTrue(t + " missing in\n" + text, text.contains(t));
		choose(a, "新浪微博");
		waitFor("the form page", () -> shadowOf(a).peekNextStartedActivity() != null);
		assertTrue(a.isFinishing());
		// The Sina Weibo share must reach share2aiidnew with sharetype=3 and the goods1 item.
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("share2aiidnew") && r.contains("sharetype=3")
				&& r.contains("goods1")));
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, nextStarted(a)).setup().get();
		waitFor("the share form", () -> screenText(form).contains("分享到新浪微博") && screenText(form).contains("发送"));
	}

	@Test
	public void shareRefusalFailureAndWeChatShowTheirMessages() {
		ShareActivity a = openShare();
		choose(a, "微信好友");
		idle();
		// WeChat is not installed in the test environment, so only a message shows and no activity
		// starts.
		assertEquals("您还没有安装微信", message(latestAlert()));
		assertEquals(null, shadowOf(a).peekNextStartedActivity());
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		choose(a, "QQ空间");
		waitFor("the refusal", () -> shown() != null && message(shown()).equals("暂不支持分享到该平台"));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(!a.isFinishing() && shadowOf(a).peekNextStartedActivity() == null);
		assertTrue("the progress stays up", !ShareActivity.getProgressDialog(a).isShowing());
		stopServer();
		try {
			AlertDialog refusal = latestAlert();
			choose(a, "腾讯微博");
			// The refusal dialog is kept so the wait needs a different dialog. With the server
			// down, its message must contain "Connection refused".
			waitFor("the failure", () -> shown() != null && shown() != refusal);
			assertTrue(message(latestAlert()), message(latestAlert()).contains("Connection refused"));
			assertTrue(!ShareActivity.getProgressDialog(a).isShowing());
		} finally {
			// startServer throws a checked exception, and the test method declares none.
			try { startServer(); } catch (Exception e) { throw new RuntimeException(e); }
		}
	}

	@Test
	public void weChatItemsAndCallbackSayWhatHappened() {
		main m = StartTest.startMain();
		for (String item : new String[] { "微信好友", "朋友圈" }) {
			StartTest.tap(m, item);
			idle();
			assertEquals("未找到可以打开的应用", message(latestAlert()));
			press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
			assertEquals(null, nextStarted(m));
		}
		String[] texts = { "操作成功", "操作已取消", "授权被拒绝", "操作失败" };
		// Each errcode maps to the toast text at the same index. WXEntryActivity shows it from the
		// extra and then finishes.
		int[] codes = { 0, -2, -4, -1 };
		for (int i = 0; i < codes.length; i++) {
			WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class,
					new Intent().putExtra("_wxapi_baseresp_errcode", codes[i])).setup().get();
			assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
			assertTrue(w.isFinishing());
		}
	}

	static PaylistActivity openPayList() {
		main m = StartTest.startMain();
		tapItem(m, "在线支付");
		idle();
		PaylistActivity p = Robolectric.buildActivity(PaylistActivity.class, nextStarted(m)).setup().get();
		String text = screenText(p);
		assertTrue(text, text.contains("支付宝") && text.contains("银联支付"));
		return p;
	}

	@Test
	public void payListOrdersFromTheServerAndUnionPayAnswersUnpaid() {
		PaylistActivity p = openPayList();
		StartTest.tap(p, "银联支付");
		waitFor("the plugin question", () -> shown() != null);
		assertEquals("完成支付需要安装银联支付控件，是否安装？", message(latestAlert()));
		// UnionPay orders from /pay/PayGet with PayType=2 for goods1. Confirming the install
		// question only shows a toast, and the list stays open.
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("/pay/PayGet") && r.contains("SourceID=goods1")
				&& r.contains("PayType=2")));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("银联支付控件暂不可用", ShadowToast.getTextOfLatestToast());
		assertTrue(!p.isFinishing());
	}

	@Test
	public void alipayNeedsItsServiceAndAnUnsignedAnswerIsNotPaid() {
		PaylistActivity p = openPayList();
		StartTest.tap(p, "支付宝");
		// Without com.alipay.android.app installed, only the unavailable toast shows. Once a
		// package by that name exists, the order goes out with PayType=1 and the answer fails its
		// check.
		waitFor("the missing-service toast", () -> "支付宝安全支付服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		StartTest.tap(p, "支付宝");
		waitFor("the result dialog", () -> shown() != null);
		assertEquals("支付结果校验失败", message(latestAlert()));
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("/pay/PayGet") && r.contains("PayType=1")));
		assertTrue(!p.isFinishing());
	}
}
