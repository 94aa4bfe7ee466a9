/*
 * Robolectric tests that open the nearby-places page, the place card and the shake screen from the
 * home activity, then check the visible text, the started intents and the requests that reach the
 * test server. Helpers find views by their text or their background drawable resource, build the
 * shake screen with an accelerometer added before the later lifecycle steps, and feed it sensor
 * events. Each tap is followed by idle() so posted work runs before the asserts. Tests that stop
 * the server restart it in finally, so later tests find it running.
 */
package cn.ralvavio.client1260255;

import static cn.ralvavio.client1260255.ListScreensTest.open;
import static cn.ralvavio.client1260255.ListScreensTest.started;
import static cn.ralvavio.client1260255.ListScreensTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.view.CShakeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionItem;
import unnamed.MapGeneralListener;
import unnamed.MapResult;

/** Issue 11: the map list, the place card and the shake view. */
public class MapAndShakeTest extends AppTestBase {
	/** Taps the map stand-in's row of the place's marker. */
	static void tapMarker(BaseActivity map, String place) {
		// Rows match on the prefix "name — ", so a place whose name only begins with the given
		// name is never picked. get() throws if no row matches, which fails the test.
		views(map.getWindow().getDecorView()).stream()
				.filter(v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(place + " — "))
				.findFirst().get().performClick();
		idle();
	}

	/**
	 * Returns the first view whose background was inflated from the given drawable resource, or
	 * null if none has it.
	 */
	static View withIcon(BaseActivity a, int icon) {
		return views(a.getWindow().getDecorView()).stream()
				.filter(v -> v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == icon)
				.findFirst().orElse(null);
	}

	@Test
	public void mapListShowsOneMarkerPerResultAndATappedMarkerOpensItsPopupAndCard() {
		BaseActivity map = open(StartTest.startMain(), "附近商家");
		String text = screenText(map);
		// The three rows appear in the server's order, followed by the line with the centre and
		// zoom.
		assertTrue(text, text.contains("便民超市 — 幸福路1号 (39.9087, 116.3975)\n社区医院 — 幸福路8号 (39.912, 116.403)\n"
				+ "邮局 — 和平街3号 (39.905, 116.41)\n中心 (39.9087, 116.3975) 缩放 14.0"));
		// Tapping a marker row shows a popup with the name and address. Tapping the address then
		// starts the card activity, with the MapResult stored under the extra "ActionItem".
		tapMarker(map, "社区医院");
		assertTrue(screenText(map).contains("社区医院\n幸福路8号"));
		StartTest.tap(map, "幸福路8号");
		Intent card = started(map);
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("社区医院", ((MapResult) card.getSerializableExtra("ActionItem")).place.name);
		// the map key's check: code 0 is success, any other code leaves the map unauthorized
		new MapGeneralListener().onGetPermissionState(0);
		assertTrue(MyApplication.instance.mapAuthorized);
		new MapGeneralListener().onGetPermissionState(300);
		assertFalse(MyApplication.instance.mapAuthorized);
	}

	@Test
	public void locateButtonShowsMyLocationAndTogglesItsIcon() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests so the location lookup is allowed. The
		// simulated GPS fix at 39.91, 116.4 is the position that later appears as "我的位置".
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
		android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.91);
		here.setLongitude(116.4);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		BaseActivity map = open(StartTest.startMain(), "附近商家");
		View button = withIcon(map, R.drawable.map_locate_off);
		button.performClick();
		idle();
		// Comparing with the same view shows that the button itself switched to the "on" icon; a
		// second view carrying that icon would not pass.
		assertEquals(button, withIcon(map, R.drawable.map_locate_on));
		assertTrue(screenText(map).contains("我的位置 (39.91, 116.4)"));
		button.performClick();
		idle();
		assertEquals(button, withIcon(map, R.drawable.map_locate_off));
	}

	@Test
	public void placeCardShowsThePlaceAndItsCallButtonDials() {
		BaseActivity map = open(StartTest.startMain(), "附近商家");
		tapMarker(map, "便民超市");
		StartTest.tap(map, "幸福路1号");
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, started(map)).setup().get();
		String text = screenText(card);
		assertTrue(text, text.contains("便民超市\n便民超市\n营业时间 8:00-22:00\n日用百货、生鲜果蔬\n01088880001"));
		ImageView logo = card.findViewById(R.id.productLogo);
		// The logo is fetched from the server. The wait needs both the request and a decoded
		// drawable wider than 1 pixel, so an empty placeholder does not count.
		waitFor("the logo", () -> server.requests().stream().anyMatch(r -> r.startsWith("/img/orange-logo1.png"))
				&& logo.getDrawable().getIntrinsicWidth() > 1);
		StartTest.tap(card, "01088880001");
		Intent dial = nextStarted(card);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:01088880001", dial.getDataString());
	}

	@Test
	public void mapSwitchedOffShowsThePlainList() {
		main home = StartTest.startMain();
		StartTest.tap(home, "附近商家");
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, started(home));
		Resources r = home.getResources();
		// the page's resources as a build with the string map_enabled set to "0"
		ReflectionHelpers.setField(c.get(), "mResources", new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
			@Override
			public CharSequence getText(int id) {
				return id == R.string.map_enabled ? "0" : super.getText(id);
			}
		});
		BaseActivity list = c.setup().get();
		idle();
		String text = screenText(list);
		assertTrue(text, text.contains("便民超市\n社区医院\n邮局"));
		// With no "缩放" in the text, the map's centre and zoom line is not shown.
		assertFalse(text.contains("缩放"));
		ListScreensTest.tapEntry(list, "社区医院");
		// In the plain list, a row opens a page whose source ends in /html/about.html.
		assertTrue(ListScreensTest.sourceOf(started(list)).endsWith("/html/about.html"));
	}

	/** Builds the shake screen of the intent on a phone with an accelerometer. */
	static CShakeView shakeScreen(Intent in) {
		// Only create() runs first. The accelerometer is added to the shadow SensorManager before
		// start and resume, so it is already present when the remaining lifecycle steps run.
		// find(…, 0) returns the first CShakeView in the window.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, in).create();
		shadowOf((SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		c.start().postCreate(null).resume().visible();
		return ListScreensTest.find(c.get(), CShakeView.class, 0);
	}

	static void shake(CShakeView v) {
		SensorManager sm = (SensorManager) v.getContext().getSystemService(Context.SENSOR_SERVICE);
		// Sends one accelerometer reading of (22, 9, 9.8), whose magnitude is about 25.7,
		// timestamped with System.nanoTime() so that each shake in a test gets a later timestamp.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 22f, 9f, 9.8f })
				.setTimestamp(System.nanoTime()).build());
		idle();
	}

	@Test
	public void shakePlaysItsSoundShowsTheImageAndTheNextShakeHidesIt() throws Exception {
		main home = StartTest.startMain();
		StartTest.tap(home, "摇一摇");
		CShakeView v = shakeScreen(started(home));
		ShadowSoundPool sound = shadowOf(CShakeView.getSoundPlayer(v).soundPool);
		shake(v);
		assertTrue(sound.wasResourcePlayed(R.raw.shake));
		View image = CShakeView.getImageResultView(v);
		waitFor("the image result", () -> image.isShown()
				&& server.requests().stream().anyMatch(r -> r.startsWith("/img/orange-prize.png")));
		Thread.sleep(1100); // the listener takes one shake a second
		shake(v);
		assertFalse(image.isShown());
		// Two playbacks show that the second shake was also accepted, and it is the shake that hid
		// the image.
		assertEquals(2, sound.getResourcePlaybacks(R.raw.shake).size());
	}

	@Test
	public void shakeTypesShowTextCouponOrGiftAndAFailedShakeItsMessage() throws Exception {
		main home = StartTest.startMain();
		StartTest.tap(home, "摇一摇");
		Intent in = started(home);
		// Each row pairs a listStyle value with the text its result must show.
		String[][] cases = { { "12", "恭喜获得九折优惠券\n有效期至月底" }, { "18", "优惠券：恭喜获得九折优惠券" }, { "19", "礼品：恭喜获得九折优惠券" } };
		for (String[] k : cases) {
			ActionItem item = (ActionItem) in.getSerializableExtra("ActionItem");
			item.listStyle = Integer.parseInt(k[0]);
			// The changed item goes onto a copy of the intent, so each pass builds a screen with
			// its own listStyle.
			CShakeView v = shakeScreen(new Intent(in).putExtra("ActionItem", item));
			shake(v);
			waitFor("the result of type " + k[0], () -> textOf(v).contains(k[1]));
			assertFalse(CShakeView.getImageResultView(v).isShown());
		}
		// With the server stopped, the shake request fails. Only the text result view being shown
		// is checked, not its wording.
		stopServer();
		try {
			CShakeView v = shakeScreen(in);
			shake(v);
			waitFor("the failed shake's message", () -> CShakeView.getTextResultView(v).isShown());
			assertFalse(CShakeView.getImageResultView(v).isShown());
		} finally {
			startServer();
		}
	}
}
