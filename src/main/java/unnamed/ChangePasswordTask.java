/*
 * Runs off the UI thread: it sends the old and new passwords to the server, then reports the
 * outcome back through the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralvavio.client1260255.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
	implements Runnable
{

	ChangePasswordTask(ChangePasswordClickListener listener)
	{
		clickListener = listener;
	}

	public final void run()
	{
	    try {
	    	
			String oldPassword = clickListener.oldPasswordField.getText().toString();
			String newPassword = clickListener.newPasswordField.getText().toString();
			ChangePasswordActivity activity = clickListener.owner.owner;
			StringBuilder builder = new StringBuilder();
			// Both passwords are URL-encoded into the query, and ApiConfig's common parameters are
			// appended after them.
			String url = builder.append(ApiConfig.getBaseUrl(activity, "")).append("/passport/UserPswEdit.").append(ApiConfig.pageExt).append("?OldPassWord=").append(URLEncoder.encode(oldPassword)).append("&NewPassWord=").append(URLEncoder.encode(newPassword)).append(ApiConfig.getCommonParams(activity)).toString();
			
			ApiResult result = new ApiResult(HttpClientHelper.request(activity, url, 0, false, true));
			String message = result.status.message;
			
			// The server message is posted to the UI thread before success is checked, so it is
			// shown whether or not the change worked.
			ChangePasswordActivity.getHandler(clickListener.owner.owner).post(new ChangePasswordResultNotifier(this, message));
			// On success the saved password in the login preferences is blanked and the activity
			// finishes.
			if(result.status.success)
			{
				android.content.SharedPreferences.Editor editor = clickListener.owner.owner.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				clickListener.owner.owner.finish();
				
			}
	
		} catch (Exception e) {
		
				// Any exception, from reading the fields through parsing the reply, is posted to
				// the UI thread as an error notice rather than escaping the worker thread.
				ChangePasswordActivity.getHandler(clickListener.owner.owner).post(new ChangePasswordErrorNotifier(this, e));
		
		}
		
	}

	final ChangePasswordClickListener clickListener;
}
