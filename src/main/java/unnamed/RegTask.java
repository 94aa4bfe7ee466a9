/*
 * Sends the registration request on a background thread. On success it stores the login string and
 * username, sets the activity result to OK and finishes the registration screen. An unsuccessful
 * status leaves the screen open with no message, and exceptions are only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralvavio.client1260255.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {

    RegTask(RegSubmitListener listener, String name, String password, String phone, String email) {
        this.listener = listener;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run() {
        try {
            RegActivity regactivity = listener.form.activity;

            String requestStr = ApiConfig.getBaseUrl(regactivity, "") + "/passport/UserReg." + ApiConfig.pageExt +
                    "?UserName=" + URLEncoder.encode(name) +
                    "&PassWord=" + URLEncoder.encode(password) +
                    ApiConfig.getCommonParams(regactivity);
            // Optional fields are appended only when non-empty, so an empty phone sends no
            // UserPhone parameter at all.
            if (phone != null && !phone.equals("")) {
                requestStr += "&UserPhone=" + URLEncoder.encode(phone);
            }
            if (email != null && !email.equals("")) {
                requestStr += "&UserEmail=" + URLEncoder.encode(email);
            }

            String result = HttpClientHelper.request(regactivity, requestStr, 0, false, true);
            ApiResult regResult = new ApiResult(result);

            if (regResult.status.success) {
                // The login string is kept in ApiConfig for this process and in the private login
                // preferences so that it persists; the stored password value is an empty string.
                ApiConfig.loginStr = regResult.loginStr;
                SharedPreferences sharedpreferences = listener.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", regResult.loginStr);
                editor.putString("username", name);
                editor.putString("password", "");
                // commit writes to storage before returning; this already runs on the worker
                // thread.
                editor.commit();
                listener.form.activity.setResult(Activity.RESULT_OK);
                listener.form.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RegSubmitListener listener;
    private String name;
    private String password;
    private String phone;
    private String email;
}
