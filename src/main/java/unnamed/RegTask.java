package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralvavio.client1260255.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {

    RegTask(RegSubmitListener regsubmitlistener, String s, String s1, String s2, String s3) {
        listener = regsubmitlistener;
        name = s;
        password = s1;
        phone = s2;
        email = s3;
    }

    public final void run() {
        try {
            RegActivity regactivity = listener.form.activity;
            String uname = name;
            String pwd = password;
            String phoneNumber = phone;
            String e_mail = email;

            String requestStr = ApiConfig.getBaseUrl(regactivity, "") + "/passport/UserReg." + ApiConfig.pageExt +
                    "?UserName=" + URLEncoder.encode(uname) +
                    "&PassWord=" + URLEncoder.encode(pwd) +
                    ApiConfig.getCommonParams(regactivity);
            if (phoneNumber != null && !phoneNumber.equals("")) {
                requestStr += "&UserPhone=" + URLEncoder.encode(phoneNumber);
            }
            if (e_mail != null && !e_mail.equals("")) {
                requestStr += "&UserEmail=" + URLEncoder.encode(e_mail);
            }

            String result = HttpClientHelper.request(regactivity, requestStr, 0, false, true);
            ApiResult regResult = new ApiResult(result);

            if (regResult.status.success) {
                ApiConfig.loginStr = regResult.loginStr;
                SharedPreferences sharedpreferences = listener.form.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", regResult.loginStr);
                editor.putString("username", name);
                editor.putString("password", "");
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
