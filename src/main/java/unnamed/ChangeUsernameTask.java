package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralvavio.client1260255.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Runs off the UI thread: it sends the password and the wanted name to the server, posts the
 * server's message back, and on success stores the new login data and closes the screen.
 */
final class ChangeUsernameTask
	implements Runnable
{

	ChangeUsernameTask(ChangeUsernameClickListener listener)
	{
		clickListener = listener;
	}

	public final void run()
	{
	    try {
	    	
			String password = clickListener.passwordField.getText().toString();
			String nickname = clickListener.nameField.getText().toString();
			ChangeUsernameActivity activity = clickListener.owner.activity;
			StringBuilder builder = new StringBuilder();
			// Both values are URL-encoded into the query, and ApiConfig's common parameters follow
			// them.
			String url = builder.append(ApiConfig.getBaseUrl(activity, "")).append("/passport/UserNameEdit.").append(ApiConfig.pageExt).append("?PassWord=").append(URLEncoder.encode(password)).append("&NewUserName=").append(URLEncoder.encode(nickname)).append(ApiConfig.getCommonParams(activity)).toString();
			
			String response = HttpClientHelper.request(activity, url, 0, false, true);
            
			final ApiResult changenameResult =new ApiResult(response);
			final String message = changenameResult.status.message;


    			// The message is posted before success is checked, so the user sees it in either
    			// case.
    			ChangeUsernameActivity.getHandler(clickListener.owner.activity).post(new ChangeUsernameResultNotifier(this, message));
    			if(changenameResult.status.success)
    			{
                    // A successful rename returns a new login string. It replaces
                    // ApiConfig.loginStr in memory and is saved under loginstr along with the new
                    // username, so memory and preferences stay in step.
                    ApiConfig.loginStr = changenameResult.loginStr;
                    SharedPreferences.Editor editor = clickListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                    editor.putString("loginstr", changenameResult.loginStr);
                   
                    editor.putString("username", nickname);
                    editor.commit();
                    clickListener.owner.activity.finish();
    				
    			}

    		
	    
		} catch (Exception e) {
			
				
				// Any exception, including one from building the URL or parsing the reply, is
				// posted to the UI thread as an error notice instead of ending the thread with a
				// crash.
				ChangeUsernameActivity.getHandler(clickListener.owner.activity).post(new ChangeUsernameErrorNotifier(this, e));
		
		}
		
	}

	final ChangeUsernameClickListener clickListener;
}
