/*
 * Sets up the process and keeps a registry of open activities. onCreate stores the singleton,
 * prepares cookie sync, registers the messaging API, optionally starts the map manager and
 * restores the saved login string from the private "login" preferences. Activities add and remove
 * themselves through the static methods, and exit() finishes every one still listed.
 */
package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.ApiConfig;
import unnamed.MapGeneralListener;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	public boolean mapAuthorized = true;
	public BMapManager mapManager;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CookieSyncManager.createInstance(this);
		String appId = getString(R.string.wx_app_id);
		wxApi = WXAPIFactory.createWXAPI(this, appId, true);
		wxApi.registerApp(appId);
		// The map manager is created only when this resource string equals "1"; otherwise
		// mapManager stays null.
		if (getString(2131165515).equals("1")) {
			mapManager = new BMapManager(this);
			mapManager.init(getString(R.string.map_key), new MapGeneralListener());
		}
		ApiConfig.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
	}

	public static void addActivity(Activity a) {
		// Does nothing before onCreate has set instance, and skips an activity that is already
		// listed.
		if (instance != null && !instance.activities.contains(a))
			instance.activities.add(a);
	}

	public static void removeActivity(Activity a) {
		if (instance != null)
			instance.activities.remove(a);
	}

	public void exit() {
		// Loops over a copy, so removals triggered while finishing cannot disturb the iteration.
		for (Activity a : new ArrayList<Activity>(activities))
			a.finish();
		activities.clear();
	}
}
