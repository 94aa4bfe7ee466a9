/*
 * Robolectric tests for the options screen opened from the home menu, the local settings page, the
 * update check, and the background new-content check that CheckNewService, a repeating alarm and
 * CheckAlarmReceiver carry out together. The tests share state through the preferences file that
 * prefs() reads and through the static CheckAlarmReceiver.unreadCount, which a test resets before
 * it relies on it. Settings rows are tapped by position, so the row order is part of what the
 * tests expect.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: options menu, local settings, update check and the background new-content check. */
public class OptionsTest extends AppTestBase {
	/**
	 * The order matches the list rows. Row i must also show the drawable named icon_menu followed
	 * by i, as the loop in the first test checks.
	 */
	static final String[] LABELS = { "关于", "本地设置", "检查更新", "清除缓存", "账号管理", "退出" };

	/** Home → menu key → "更多": the options screen the app starts. */
	static OptionListActivity openOptions() {
		main home = StartTest.startMain();
		// The menu is built and its item is selected by calling the activity directly on a
		// RoboMenu. Item 0 must be "更多".
		RoboMenu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		MenuItem more = menu.getItem(0);
		assertEquals("更多", more.getTitle().toString());
		home.onOptionsItemSelected(more);
		Intent i = nextStarted(home);
		assertEquals(OptionListActivity.class.getName(), i.getComponent().getClassName());
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class, i).setup().get();
		idle();
		return a;
	}

	static SharedPreferences prefs() {
		// The same file that the settings page and the background check write, as the asserts on
		// bgnotification, interval, vibrate and lastID show.
		return RuntimeEnvironment.getApplication().getSharedPreferences("cn.example.client_preferences", 0);
	}

	@Test
	public void optionsMenuListsEntriesWithIconsAndOpensEach() {
		OptionListActivity a = openOptions();
		String text = screenText(a);
		ListView list = a.listView;
		for (int i = 0; i < LABELS.length; i++) {
			assertTrue(LABELS[i] + " missing in\n" + text, text.contains(LABELS[i]));
			// getChildAt(i) assumes all six rows are laid out at once. A list that scrolled would
			// return null for the later rows.
			ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.option_icon);
			assertEquals(a.getResources().getIdentifier("icon_menu" + i, "drawable", a.getPackageName()),
					shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		StartTest.tap(a, "关于");
		idle();
		assertTrue(shadowOf(latestAlert()).getMessage().toString().contains("1.0"));
		latestAlert().dismiss();
		StartTest.tap(a, "本地设置");
		assertEquals(LocalSettingsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		StartTest.tap(a, "清除缓存");
		idle();
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		StartTest.tap(a, "账号管理");
		idle();
		// Account management asks for confirmation first. Only the positive button leads on to
		// ManageAccountActivity.
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		StartTest.tap(a, "退出");
		idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void updateCheckShowsNewVersionOrServersNoOrError() throws Exception {
		OptionListActivity a = openOptions();
		StartTest.tap(a, "检查更新");
		waitFor("the update dialog", () -> latestAlert() != null && latestAlert().isShowing());
		AlertDialog d = latestAlert();
		String msg = shadowOf(d).getMessage().toString();
		assertTrue(msg, msg.contains("1.1") && msg.contains("修复已知问题"));
		assertEquals("下载", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		press(d, AlertDialog.BUTTON_POSITIVE);
		Intent dl = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, dl.getAction());
		assertTrue(dl.getDataString().endsWith("/html/download.html"));

		// Raising the installed versionCode to 2 makes the same server answer count as not newer,
		// so the app must report that it is already current.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 2;
		StartTest.tap(a, "检查更新");
		waitFor("the latest-version toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		stopServer();
		try {
			StartTest.tap(a, "检查更新");
			// The latest-version toast was the first toast in this test, so a count of 2 means the
			// error toast has arrived. Its text is only required to be non-empty and different
			// from the up-to-date message.
			waitFor("the error toast", () -> ShadowToast.shownToastCount() == 2);
			String err = ShadowToast.getTextOfLatestToast();
			assertTrue(err, err != null && !err.isEmpty() && !err.contains("最新"));
		} finally {
			startServer();
		}
	}

	@Test
	public void localSettingsShowSummariesKeepValuesAndStartStopTheCheck() {
		OptionListActivity o = openOptions();
		StartTest.tap(o, "本地设置");
		PreferenceActivity s = Robolectric.buildActivity(LocalSettingsActivity.class, nextStarted(o)).setup().get();
		Preference bg = s.findPreference("bgnotification");
		assertEquals("已关闭", bg.getSummary().toString());
		// Row 0 toggles bgnotification. Its summary flips between "已开启" and "已关闭", CheckNewService
		// is started when it turns on and stopped when it turns off.
		row(s, 0);
		assertEquals("已开启", bg.getSummary().toString());
		assertTrue(prefs().getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(s).getNextStartedService().getComponent().getClassName());
		row(s, 0);
		assertEquals("已关闭", bg.getSummary().toString());
		assertFalse(prefs().getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(s).getNextStoppedService().getComponent().getClassName());

		assertTrue(screenText(s).contains("30分钟"));
		// The interval starts at 30 minutes. Picking item 3 stores "120" and shows "2小时".
		row(s, 1);
		shadowOf(latestAlert()).clickOnItem(3);
		idle();
		assertTrue(screenText(s).contains("2小时"));
		assertEquals("120", prefs().getString("interval", null));
		// Rows 2 and 3 choose the start and end hours by list index, so item 8 gives "8点" and item
		// 22 gives "22点". Row 4 turns vibrate on.
		row(s, 2);
		shadowOf(latestAlert()).clickOnItem(8);
		row(s, 3);
		shadowOf(latestAlert()).clickOnItem(22);
		row(s, 4);
		idle();

		// A fresh settings page, built without an intent, must read every value back, which proves
		// they were persisted.
		String again = screenText(Robolectric.buildActivity(LocalSettingsActivity.class).setup().get());
		for (String t : new String[] { "2小时", "8点", "22点", "已开启" })
			assertTrue(t + " missing in\n" + again, again.contains(t));
		assertTrue(prefs().getBoolean("vibrate", false));
	}

	/** Taps row i of the settings list. */
	static void row(PreferenceActivity s, int i) {
		ListView lv = s.getListView();
		lv.performItemClick(lv.getChildAt(i), i, lv.getItemIdAtPosition(i));
		idle();
	}

	@Test
	public void backgroundCheckNotifiesNewContentAndOpensIt() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		long first = server.addNews("停水通知", 1, 6), id = server.addNews("新店开业", 2, 5);
		// lastID is set one below the first new id, so both added items count as unseen. This is
		// why the unread count and the notification number come out as 2.
		prefs().edit().putBoolean("bgnotification", true).putBoolean("vibrate", true).putString("lastID", "" + (first - 1)).commit();
		main home = StartTest.startMain();
		Intent svc = shadowOf(home).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), svc.getComponent().getClassName());
		// Starting the service schedules the repeating alarm. The interval of 30 × 60000 ms is the
		// 30-minute default shown on the settings page.
		Robolectric.buildService(CheckNewService.class, svc).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(30 * 60000L, alarm.getIntervalMs());

		// The static count is cleared so the value of 2 below comes only from this check.
		CheckAlarmReceiver.unreadCount = 0;
		// Fires the alarm's PendingIntent directly, the way the alarm manager would.
		alarm.operation.send();
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor("the notification", () -> shadowOf(nm).getNotification(1) != null);
		// After the check, lastID has moved to the newest id. The notification shows the newest
		// title with number 2, includes vibration because vibrate is on, and the request carried
		// the old LastID.
		assertEquals(String.valueOf(id), prefs().getString("lastID", ""));
		assertEquals(2, CheckAlarmReceiver.unreadCount);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("新店开业", shadowOf(n).getContentText().toString());
		assertEquals(2, n.number);
		assertTrue((n.defaults & Notification.DEFAULT_VIBRATE) != 0);
		assertTrue(server.requests().stream().anyMatch(r -> r.contains("LastID=" + (first - 1))));

		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		// Opening AlarmAlert from the notification clears the unread count and cancels
		// notification 1.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tap).setup().get();
		assertEquals(0, CheckAlarmReceiver.unreadCount);
		assertNull(shadowOf(nm).getNotification(1));
		Intent[] opened = new Intent[1];
		waitFor("the new item", () -> (opened[0] = nextStarted(alert)) != null);
		assertEquals("社区新闻", ((unnamed.ActionItem) opened[0].getSerializableExtra("ActionItem")).title);
		// a later notification opens its own content
		server.addNews("停电通知", 1, 6);
		alarm.operation.send();
		waitFor("the second notification", () -> shadowOf(nm).getNotification(1) != null);
		Intent second = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
		assertEquals("停电通知", second.getStringExtra("NewContent"));
	}

	@Test
	public void backgroundCheckStaysQuietWithoutNewsOrInQuietHours() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// lastID equals the newest id, so the check finds nothing new. The wait confirms the
		// request was sent, and the sleep and idle let its answer be handled before the asserts.
		long last = server.addNews("旧闻", 2, 5);
		prefs().edit().putString("lastID", String.valueOf(last)).commit();
		new CheckAlarmReceiver().onReceive(ctx, new Intent());
		waitFor("the check", () -> server.requests().stream().anyMatch(r -> r.contains("LastID=" + last)));
		Thread.sleep(300);
		idle();
		assertNull(shadowOf(nm).getNotification(1));
		assertEquals(String.valueOf(last), prefs().getString("lastID", ""));

		// The allowed window runs from the next hour to the one after, wrapping at 24, so the
		// current hour is outside it. For example, at 23 the window is 0 to 1.
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
		prefs().edit().putString("lastID", "0").putString("starttime", String.valueOf((hour + 1) % 24))
				.putString("endtime", String.valueOf((hour + 2) % 24)).commit();
		long before = server.requests().stream().filter(u -> u.contains("NewCheck")).count();
		CheckAlarmReceiver r = new CheckAlarmReceiver();
		r.onReceive(ctx, new Intent());
		// Outside the window, the receiver returns before setting up its notificationManager and
		// sends no NewCheck request.
		assertNull(r.notificationManager);
		Thread.sleep(300);
		assertEquals(before, server.requests().stream().filter(u -> u.contains("NewCheck")).count());
	}
}
