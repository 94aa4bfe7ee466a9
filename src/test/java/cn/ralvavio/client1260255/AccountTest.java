/*
 * Walks the account screens from the launcher's options menu: login and registration, renaming,
 * password change, the user-info screen's login and logout dialogs, and the account list's rows.
 * Each flow taps real views, waits for background requests by polling for the screen to finish or
 * a toast, then checks the server's stored passwords and the saved login preferences.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiConfig;

/** Issue 7: login, register, change name and password, user info, manage account. */
public class AccountTest extends AppTestBase {
	/**
	 * Resets the in-memory login string so each test starts logged out.
	 */
	@Before
	public void loggedOut() {
		ApiConfig.loginStr = null;
	}

	/** Launcher → menu → options → 账号管理 → dialog → the account list. */
	static ManageAccountActivity openAccount() {
		main m = StartTest.startMain();
		// Menu item 1 of the launcher opens the option list.
		shadowOf(m).clickMenuItem(1);
		OptionListActivity o = start(OptionListActivity.class, nextStarted(m));
		StartTest.tap(o, "账号管理");
		idle();
		// The account row asks for confirmation first; the account list starts only after the
		// positive button.
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		return start(ManageAccountActivity.class, nextStarted(o));
	}

	static <T extends Activity> T start(Class<T> cls, Intent i) {
		// Checks the intent's target before building, so a wrong screen fails naming both classes
		// rather than as a cast error.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, i).setup().get();
		idle();
		return a;
	}

	/** Taps the account list row showing the text; returns the intent it started. */
	static Intent row(ManageAccountActivity a, String text) {
		ListView l = a.listView;
		View v = StartTest.findText(l, text);
		// getPositionForView finds the row holding the text; that position is reused as the item
		// id.
		int pos = l.getPositionForView(v);
		l.performItemClick(v, pos, pos);
		idle();
		return nextStarted(a);
	}

	static void fill(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void submit(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static SharedPreferences login() {
		// Mode 0 is private mode; the saved login string and user name checked by these tests live
		// in this file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	static void waitToast(String text) {
		// String.valueOf turns the null of no toast yet into "null", so the poll never throws
		// before a toast appears.
		waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	static void logIn(ManageAccountActivity m, String name, String pwd) {
		LoginActivity l = start(LoginActivity.class, row(m, "切换账号"));
		fill(l, R.id.username, name);
		fill(l, R.id.password, pwd);
		submit(l, R.id.loginbutton);
		// Login runs in the background; the screen finishing marks success, so a rejected login
		// fails this wait after 10 s.
		waitFor("login to finish", l::isFinishing);
	}

	/**
	 * Logged out, the user-info login control offers register as the neutral button, which closes
	 * the user-info screen and opens registration; a finished registration stores the password on
	 * the server, returns RESULT_OK and saves a login string and user name.
	 */
	@Test
	public void registerFromUserInfo() {
		UserInfoActivity u = start(UserInfoActivity.class, row(openAccount(), "用户协议"));
		u.findViewById(R.id.info_login).performClick();
		idle();
		press(latestAlert(), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(u.isFinishing());
		RegActivity r = start(RegActivity.class, nextStarted(u));
		fill(r, R.id.username, "王五");
		fill(r, R.id.password, "wangwu1");
		fill(r, R.id.email, "w@example.com");
		submit(r, R.id.formSubmit);
		waitFor("registration to finish", r::isFinishing);
		assertEquals("wangwu1", server.passwordOf("王五"));
		assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
		assertFalse(login().getString("loginstr", "").isEmpty());
		assertEquals("王五", login().getString("username", ""));
	}

	@Test
	public void logInChecksThePassword() {
		ManageAccountActivity m = openAccount();
		LoginActivity l = start(LoginActivity.class, row(m, "切换账号"));
		// Counts only login requests, so the empty-password check cannot be masked by other
		// traffic.
		long before = server.requests().stream().filter(r -> r.contains("UserLogin")).count();
		fill(l, R.id.username, "zhangsan");
		submit(l, R.id.loginbutton);
		idle();
		// A missing password must be rejected before any request is sent.
		assertEquals("an empty field sends nothing", before, server.requests().stream().filter(r -> r.contains("UserLogin")).count());
		fill(l, R.id.password, "wrong");
		submit(l, R.id.loginbutton);
		waitToast("用户名或密码错误");
		assertFalse(l.isFinishing());
		assertEquals("", login().getString("loginstr", ""));
		fill(l, R.id.password, "123456");
		submit(l, R.id.loginbutton);
		waitFor("login to finish", l::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
		assertFalse(login().getString("loginstr", "").isEmpty());
		assertEquals("zhangsan", login().getString("username", ""));
	}

	/**
	 * Each change is first refused with a wrong password, keeping its screen open, then succeeds;
	 * the rename moves the server account to the new name, so the old name has no password left.
	 */
	@Test
	public void changeNameAndPassword() {
		ManageAccountActivity m = openAccount();
		logIn(m, "李四", "lisi888");
		ChangeUsernameActivity n = start(ChangeUsernameActivity.class, row(m, "修改用户名"));
		fill(n, R.id.edtPassword, "bad");
		fill(n, R.id.edtNewName, "李四四");
		submit(n, R.id.btnChangeName);
		waitToast("密码错误");
		assertFalse(n.isFinishing());
		fill(n, R.id.edtPassword, "lisi888");
		submit(n, R.id.btnChangeName);
		waitFor("rename to finish", n::isFinishing);
		assertNull(server.passwordOf("李四"));
		assertEquals("李四四", login().getString("username", ""));

		ChangePasswordActivity p = start(ChangePasswordActivity.class, row(m, "修改密码"));
		fill(p, R.id.edtOldPsw, "bad");
		fill(p, R.id.edtNewPsw, "new999");
		submit(p, R.id.btnChangePwd);
		waitToast("原密码错误");
		assertFalse(p.isFinishing());
		fill(p, R.id.edtOldPsw, "lisi888");
		submit(p, R.id.btnChangePwd);
		waitFor("password change to finish", p::isFinishing);
		assertEquals("new999", server.passwordOf("李四四"));

		// Blanking the saved name first shows that the name read afterwards comes from this new
		// login with the changed password.
		login().edit().putString("username", "").commit();
		logIn(m, "李四四", "new999");
		assertEquals("李四四", login().getString("username", ""));
	}

	/**
	 * Logged in, the positive button logs out with result code 1, emptying the saved and in-memory
	 * login strings; logged out, the same control offers login, register and cancel, where cancel
	 * does nothing and login starts the login screen.
	 */
	@Test
	public void userInfoShowsLoginAndLogsOut() {
		ManageAccountActivity m = openAccount();
		logIn(m, "zhangsan", "123456");
		UserInfoActivity u = start(UserInfoActivity.class, row(m, "用户协议"));
		String text = screenText(u);
		assertTrue(text, text.contains("用户名：zhangsan") && text.contains("密码：未设置"));
		u.findViewById(R.id.info_login).performClick();
		idle();
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(u.isFinishing());
		assertEquals(1, shadowOf(u).getResultCode());
		// Default "x" tells a stored empty string apart from a missing key.
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", login().getString("username", "x"));
		assertEquals("", ApiConfig.loginStr);

		UserInfoActivity out = start(UserInfoActivity.class, row(m, "用户协议"));
		assertTrue(screenText(out).contains("未登录，点击登录"));
		out.findViewById(R.id.info_login).performClick();
		idle();
		AlertDialog d = latestAlert();
		assertEquals("登录", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("注册", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("取消", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		press(d, AlertDialog.BUTTON_NEGATIVE);
		assertNull(nextStarted(out));
		assertFalse(out.isFinishing());
		out.findViewById(R.id.info_login).performClick();
		idle();
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());
	}

	/**
	 * Each account row must start its own screen with isExtends set, and that screen must show
	 * some text.
	 */
	@Test
	public void manageAccountRowsOpenTheirScreens() {
		ManageAccountActivity m = openAccount();
		String[] rows = { "修改用户名", "修改密码", "切换账号", "用户协议" };
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < rows.length; i++) {
			Intent in = row(m, rows[i]);
			assertEquals(rows[i], screens[i].getName(), in.getComponent().getClassName());
			assertTrue(in.getBooleanExtra("isExtends", false));
			Activity a = Robolectric.buildActivity((Class<? extends Activity>) screens[i], in).setup().get();
			idle();
			assertFalse(rows[i], screenText(a).isEmpty());
		}
	}
}
