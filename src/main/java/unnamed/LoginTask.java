/*
 * Background login request. It builds the login URL from ApiConfig with the URL-encoded username
 * and password, sends it through HttpClientHelper and parses the reply into ApiResult. On success
 * it stores the login string and username in the "login" preferences, sets RESULT_OK and finishes.
 * On failure, or on any exception, it posts a runnable to the activity's handler so the UI reacts
 * on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralvavio.client1260255.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener clickListener;

	private String username;
	private String password;

	LoginTask(LoginClickListener clickListener, String username,
			String password) {
		this.clickListener = clickListener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = clickListener.view.activity;
			// Both credentials are URL-encoded so characters such as & or = cannot break the query
			// string.
			String url = ApiConfig.getBaseUrl(activity, "")
					+ "/passport/UserLogin." + ApiConfig.pageExt
					+ "?u=" + URLEncoder.encode(username)
					+ "&p=" + URLEncoder.encode(password)
					+ ApiConfig.getCommonParams(activity);
			ApiResult result = new ApiResult(HttpClientHelper.request(activity, url, 0,
					false, true));
			if (result.status.success) {
				ApiConfig.loginStr = result.loginStr;
				SharedPreferences.Editor editor = clickListener.view.activity
						.getSharedPreferences(
								"login",
								Context.MODE_PRIVATE)
						.edit();
				editor.putString("loginstr",
						result.loginStr);
				editor.putString("username", username);
				// The password entry is overwritten with an empty string, so only the login string
				// and username persist.
				editor.putString("password", "");
				editor.commit();
				clickListener.view.activity.setResult(Activity.RESULT_OK);
				clickListener.view.activity.finish();
			} else {
				LoginActivity.getHandler(this.clickListener.view.activity).post(
						new LoginSuccessRunnable(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.clickListener.view.activity).post(
					new LoginErrorRunnable(this, e));
		}
	}
}
