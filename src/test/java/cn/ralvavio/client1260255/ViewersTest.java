/*
 * Drives the viewers the app opens from its home items and pages: the web image viewer and its
 * preview dialog, the audio player, the file browser behind a page's file picker, and the scanner.
 * Each test reads the intent an action starts, builds the target activity from that intent and
 * checks its screen. Media timing comes from faked media info, advanced by idling the main looper.
 * The file test walks real folders under /tmp.
 */
package cn.ralvavio.client1260255;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.google.zxing.client.android.CaptureActivity;

/** Issue 10: image viewer and preview, media player, file browser and scanner. */
public class ViewersTest extends AppTestBase {
	/**
	 * The server address as the app reads it, so expected URLs match the ones the app builds.
	 */
	static String base() {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	/**
	 * Finds a view by its exact text and fails the test if there is none; visibility itself is not
	 * checked.
	 */
	static View visible(Activity a, String text) {
		View v = StartTest.findText(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		return v;
	}

	@Test
	public void imageViewerShowsTheSourceWithItsMenu() {
		main m = StartTest.startMain();
		android.widget.Gallery slides = ShareAndPayTest.find(m.getWindow().getDecorView(), unnamed.GalleryLayout2.class).gallery;
		// Clicks the gallery slide titled 社区相册 by its position; child 0 is passed as the clicked
		// view, whatever the position.
		for (int i = 0; i < slides.getCount(); i++)
			if (((unnamed.ModuleItem) slides.getItemAtPosition(i)).title.equals("社区相册"))
				slides.performItemClick(slides.getChildAt(0), i, i);
		idle();
		Intent started = nextStarted(m);
		assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
		ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, started).setup().get();
		WebView web = v.webView;
		String source = base() + "/html/photos.html";
		waitFor("the pictures", () -> source.equals(shadowOf(web).getLastLoadedUrl()));
		// Without this blank load, the last loaded URL would already be the source and the refresh
		// wait would pass at once.
		web.loadUrl("about:blank");
		StartTest.tap(v, "刷新");
		waitFor("the pictures again", () -> source.equals(shadowOf(web).getLastLoadedUrl()));
		// -2 is WebViewClient.ERROR_HOST_LOOKUP; the viewer must toast the description after its
		// prefix.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", source);
		assertEquals("加载出错: net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
		StartTest.tap(v, "首页");
		Intent home = nextStarted(v);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		View toolbar = (View) visible(v, "关闭").getParent();
		View toggle = visible(v, "更多");
		toggle.performClick();
		assertEquals(View.GONE, toolbar.getVisibility());
		toggle.performClick();
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("the menu hides itself", View.GONE, toolbar.getVisibility());
		toggle.performClick();
		visible(v, "关闭").performClick();
		assertTrue(v.isFinishing());
	}

	@Test
	public void previewDialogOpensTheFullViewer() {
		String picture = base() + "/img/blue-sea.png";
		// The preview gets the picture through the SourceID extra and must pass the same extra on
		// to the full viewer, then close.
		ImageViewDialogActivity d = Robolectric.buildActivity(ImageViewDialogActivity.class,
				new Intent().putExtra("SourceID", picture)).setup().get();
		visible(d, "查看大图").performClick();
		Intent full = nextStarted(d);
		assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
		assertEquals(picture, full.getStringExtra("SourceID"));
		assertTrue(d.isFinishing());
	}

	/** The app's activity that takes an implicit intent, as the phone would pick it. */
	static String taker(Activity a, Intent in) {
		java.util.List<android.content.pm.ResolveInfo> all = a.getPackageManager().queryIntentActivities(in, 0);
		return all.isEmpty() ? null : all.get(0).activityInfo.name;
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndCloses() {
		String url = base() + "/media/sample.wav";
		// Fake media for the URL: 100000 ms long, which the player shows as 01:40, and prepared
		// 500 ms after it is asked, hence the 500 ms idle below.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(100000, 500));
		main m = StartTest.startMain();
		ShareAndPayTest.tapItem(m, "音频节目");
		Intent view = ListScreensTest.started(m);
		assertEquals(url, view.getDataString());
		assertEquals(MediaPlayerActivity.class.getName(), taker(m, view));
		// An html page on the same server finds no taker, so the player's filter does not accept
		// every web link.
		assertEquals(null, taker(m, new Intent(Intent.ACTION_VIEW, Uri.parse(base() + "/html/about.html"))));
		MediaPlayerActivity p = Robolectric.buildActivity(MediaPlayerActivity.class, view).setup().get();
		MediaPlayer player = MediaPlayerActivity.getPlayer(p);
		TextView time = MediaPlayerActivity.getTimeView(p);
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(p).getVisibility());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(p).getVisibility());
		assertEquals(View.VISIBLE, time.getVisibility());
		assertTrue(player.isPlaying());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Position and duration are shown as mm:ss, so 2000 ms gives 00:02 and 100000 ms gives
		// 01:40.
		waitFor("the time", () -> time.getText().toString().equals("00:02 / 01:40"));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		waitFor("the time to advance", () -> time.getText().toString().equals("00:05 / 01:40"));
		// The seek bar counts seconds: 5 s of play gives progress 5, and later progress times 1000
		// must equal the position in ms.
		assertEquals(5, MediaPlayerActivity.getSeekBar(p).getProgress());
		MediaPlayerActivity.getPlayButton(p).performClick();
		assertTrue(!player.isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(p);
		// The key moves the bar by its key increment, so only growth past 5 is asserted; the seek
		// happens while paused.
		seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
		assertTrue(seek.getProgress() > 5);
		assertEquals(seek.getProgress() * 1000, player.getCurrentPosition());
		MediaPlayerActivity.getPlayButton(p).performClick();
		assertTrue(player.isPlaying());
		visible(p, "关闭").performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void mediaPlayerSaysWhenTheMediaCannotBeOpened() {
		String url = base() + "/media/missing.wav";
		// Setting this URL as data source throws; the toast repeats the exception's message and
		// the spinner stays up.
		ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("无法打开"));
		MediaPlayerActivity p = Robolectric.buildActivity(MediaPlayerActivity.class,
				new Intent().putExtra("SourceID", url)).setup().get();
		assertEquals("加载出错: 无法打开", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(p).getVisibility());
	}

	/** The row the browser shows for a name (index 0 is the "up" row). */
	static View row(FileListActivity a, String name) {
		// Row 0 is the up row, and getPaths(a).get(0) holds the folder being shown; other names
		// are matched from index 1, on a fresh view from the adapter.
		int i = name == null ? 0 : -1;
		for (int k = 1; i < 0 && k < FileListActivity.getPaths(a).size(); k++)
			if (new File(FileListActivity.getPaths(a).get(k)).getName().equals(name)) i = k;
		assertTrue("no row " + name, i >= 0);
		return a.listView.getAdapter().getView(i, null, a.listView);
	}

	@Test
	public void fileBrowserWalksFoldersAndAsksBeforeChoosing() throws Exception {
		File dir = new File("/tmp/filelist-test");
		new File(dir, "docs").mkdirs();
		File file = new File(dir, "docs/note.txt");
		// deleteOnExit deletes in reverse order of registration, so the file goes first, then
		// docs, then the emptied test folder.
		dir.deleteOnExit();
		file.getParentFile().deleteOnExit();
		file.deleteOnExit();
		// 3000 bytes is listed as 2KB: 3000 / 1024 is 2.93, shown without the fraction.
		try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[3000]); }
		// A fixed time makes the row's date predictable; Timestamp.valueOf reads it in the JVM's
		// default time zone.
		file.setLastModified(java.sql.Timestamp.valueOf("2024-05-01 09:30:00").getTime());
		BaseActivity page = ContentPagesTest.newsPage();
		WebView w = ContentPagesTest.web(page.touchLayout);
		Uri[][] got = new Uri[1][];
		shadowOf(w).getWebChromeClient().onShowFileChooser(w, uris -> got[0] = uris, null);
		// The page answers the file request by starting a chooser for result that wraps the pick
		// intent.
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(FileListActivity.class.getName(), taker(page, pick));
		assertEquals(FileListActivity.class.getName(), taker(page, new Intent(pick).setType("*/*")));
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		assertEquals("/", FileListActivity.getPaths(a).get(0));
		row(a, null).performClick();
		assertEquals("at the root, up stays", "/", FileListActivity.getPaths(a).get(0));
		row(a, "tmp").performClick();
		row(a, "filelist-test").performClick();
		row(a, "docs").performClick();
		assertEquals(file.getParent(), FileListActivity.getPaths(a).get(0));
		View note = row(a, "note.txt");
		String text = textOf(note);
		assertTrue(text, text.contains("note.txt") && text.contains("2024-05-01 09:30    2KB"));
		assertTrue(textOf(row(a, null)).contains("返回上一级"));
		row(a, null).performClick();
		assertEquals(dir.getPath(), FileListActivity.getPaths(a).get(0));
		row(a, "docs").performClick();
		row(a, "note.txt").performClick();
		idle();
		AlertDialog ask = latestAlert();
		// Choosing a file first asks for confirmation; the negative button keeps the browser open,
		// and the positive one closes it with a result.
		assertEquals("确定选择该文件吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
		press(ask, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(!a.isFinishing());
		row(a, "note.txt").performClick();
		idle();
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		// Hands the browser's result back to the page as the system would, which must then call
		// the callback with the chosen file's URI.
		shadowOf(page).receiveResult(chooser, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertEquals(Uri.fromFile(file), got[0][0]);
	}

	@Test
	public void scannerSaysThereIsNoCamera() {
		main m = StartTest.startMain();
		ShareAndPayTest.tapItem(m, "扫一扫");
		Intent started = nextStarted(m);
		assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
		assertEquals("没有可用的摄像头，无法扫描", ShadowToast.getTextOfLatestToast());
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
	}
}
