package unnamed;

import android.content.SharedPreferences;

import cn.ralvavio.client1260255.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask
	implements Runnable
{

	ChangeUsernameTask(ChangeUsernameClickListener changeusernameclicklistener)
	{
		clickListener = changeusernameclicklistener;
	}

	public final void run()
	{
	    try {
	    	
			String password = clickListener.passwordField.getText().toString();
			String nickname = clickListener.nameField.getText().toString();
			ChangeUsernameActivity changeusernameactivity = clickListener.owner.activity;
			StringBuilder builder = new StringBuilder();
			String s1 = builder.append(ApiConfig.getBaseUrl(changeusernameactivity, "")).append("/passport/UserNameEdit.").append(ApiConfig.pageExt).append("?PassWord=").append(URLEncoder.encode(password)).append("&NewUserName=").append(URLEncoder.encode(nickname)).append(ApiConfig.getCommonParams(changeusernameactivity)).toString();
			
			String s = HttpClientHelper.request(changeusernameactivity, s1, 0, false, true);
            
			final ApiResult changenameResult =new ApiResult(s);
			final String postMergedContent = changenameResult.status.message;


    			ChangeUsernameActivity.getHandler(clickListener.owner.activity).post(new ChangeUsernameResultNotifier(this, postMergedContent));
    			if(changenameResult.status.success)
    			{
                    ApiConfig.loginStr = changenameResult.loginStr;
                    SharedPreferences.Editor editor = clickListener.owner.activity.getSharedPreferences("login", 0).edit();
                    editor.putString("loginstr", changenameResult.loginStr);
                   
                    editor.putString("username", nickname);
                    editor.commit();
                    clickListener.owner.activity.finish();
    				
    			}

    		
	    
		} catch (Exception e) {
			
				
				ChangeUsernameActivity.getHandler(clickListener.owner.activity).post(new ChangeUsernameErrorNotifier(this, e));
		
		}
		
	}

	final ChangeUsernameClickListener clickListener;
}
