/*
 * Launcher activity. Depending on app_mode, it either hands over to another activity and finishes,
 * or shows the home module page. When the stored bgnotification preference is on, it starts the
 * push service that matches push_service_type. Back first closes an open side menu and otherwise
 * asks before exiting. A new intent carrying RELOAD reloads the home page.
 */
package cn.ralvavio.client1260255;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralvavio.client1260255.view.ModulePageView;
import cn.zhui.push.TuisongService;
import unnamed.MainExitListener;
import unnamed.NoOpDialogClickListener;

/** Launcher: the app's home (module) page. */
public class main extends BaseActivity {
	private ModulePageView homeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String mode = getString(R.string.app_mode);
		// Returning right after finish keeps the rest of onCreate from building the home page.
		if (mode.equals("html") || mode.equals("phonegap")) {
			startActivity(new Intent(this, mode.equals("html") ? HtmlModeActivity.class : PhoneGap.class));
			finish();
			return;
		}
		if (getSharedPreferences("cn.example.client_preferences", MODE_PRIVATE).getBoolean("bgnotification", false)) {
			// Any type other than "http" or "socket" starts no service.
			String type = getString(R.string.push_service_type);
			if (type.equals("http"))
				startService(new Intent(this, CheckNewService.class));
			if (type.equals("socket"))
				startService(new Intent(this, TuisongService.class));
		}
		setHeaderTitle(getString(R.string.app_name), null);
		backButton.setVisibility(View.GONE);
		homeView = new ModulePageView(this);
		setContentView(homeView);
		homeView.bind(this, getString(R.string.home_page_id), "");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest intent.
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) && homeView != null)
			ModulePageView.reloadPage(homeView);
	}

	@Override
	public void onBackPressed() {
		// Shifted content is treated as an open menu, which is closed instead of showing the exit
		// prompt.
		if (touchLayout.getTranslationX() > 0) {
			closeMenu();
			return;
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.title_info)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.button_ok, new MainExitListener(this))
				.setNegativeButton(R.string.button_cancel, new NoOpDialogClickListener(this)).show();
	}
}
