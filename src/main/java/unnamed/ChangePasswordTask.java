package unnamed;

import cn.ralvavio.client1260255.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
	implements Runnable
{

	ChangePasswordTask(ChangePasswordClickListener changepasswordclicklistener)
	{
		clickListener = changepasswordclicklistener;
	}

	public final void run()
	{
	    try {
	    	
			String password = clickListener.oldPasswordField.getText().toString();
			String password2 = clickListener.newPasswordField.getText().toString();
			ChangePasswordActivity changepasswordactivity = clickListener.owner.owner;
			StringBuilder builder = new StringBuilder();
			String s1 = builder.append(ApiConfig.getBaseUrl(changepasswordactivity, "")).append("/passport/UserPswEdit.").append(ApiConfig.pageExt).append("?OldPassWord=").append(URLEncoder.encode(password)).append("&NewPassWord=").append(URLEncoder.encode(password2)).append(ApiConfig.getCommonParams(changepasswordactivity)).toString();
			
			ApiResult modifypasswordresult = new ApiResult(HttpClientHelper.request(changepasswordactivity, s1, 0, false, true));
			String s = modifypasswordresult.status.message;
			
			ChangePasswordActivity.getHandler(clickListener.owner.owner).post(new ChangePasswordResultNotifier(this, s));
			if(modifypasswordresult.status.success)
			{
				android.content.SharedPreferences.Editor editor = clickListener.owner.owner.getSharedPreferences("login", 0).edit();
				editor.putString("password", "");
				editor.commit();
				clickListener.owner.owner.finish();
				
			}
	
		} catch (Exception e) {
		
				ChangePasswordActivity.getHandler(clickListener.owner.owner).post(new ChangePasswordErrorNotifier(this, e));
		
		}
		
	}

	final ChangePasswordClickListener clickListener;
}
