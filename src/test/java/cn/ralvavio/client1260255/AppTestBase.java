/*
 * Runs every test class under Robolectric with one server on port 18080, and gives the tests
 * helpers that drain the main looper, poll for a condition, press dialog buttons, gather visible
 * text and pop started intents.
 */
package cn.ralvavio.client1260255;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Starts the stand-in server on 127.0.0.1:18080 and gives the tests a way to wait for the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The null check means a call while the server runs starts nothing; after stopServer it
		// starts a new one.
		if (server == null) server = StubServer.start(18080);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) server.stop();
		server = null;
	}

	/** Runs the main looper and lets background threads work until the condition holds (10 s at most). */
	static void waitFor(String what, BooleanSupplier condition) {
		// Polls every 20 ms; example: a condition that holds on the third poll returns after about
		// 40 ms of sleep, and one that never holds fails just after 10 s.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling before each check runs whatever background threads posted to the main thread,
			// so the condition sees their results.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) Assert.fail("timed out waiting for " + what);
			// An interrupt ends the wait without failing, as if the condition held.
			try { Thread.sleep(20); } catch (InterruptedException e) { return; }
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a dialog button and runs what it posts. */
	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		idle();
	}

	/** The visible text of a view tree, one piece a line. */
	static String textOf(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A hidden or gone view skips its whole subtree; empty texts add no line.
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
	}

	static String screenText(Activity a) {
		return textOf(a.getWindow().getDecorView());
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static AlertDialog latestAlert() {
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	static Intent nextStarted(Activity a) {
		// Pops the intent, so the next call gets the following one or null.
		return shadowOf(a).getNextStartedActivity();
	}
}
