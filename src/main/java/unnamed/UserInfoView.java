/*
 * Builds the user-info screen: it inflates its layout, sets the header title, and fills the
 * username and password lines from the "login" preference file that ClearLoginListener blanks on
 * logout. The login line gets a LoginPromptListener holding the stored login string. Tapping that
 * line therefore opens either the logout confirmation or the login and register prompt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.UserInfoActivity;

// 用户---个人信息
public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity paramUserInfoActivity, Context paramContext) {
		super(paramContext);
		this.activity = paramUserInfoActivity;
		inflate(paramContext, 2130903058, this);
		paramUserInfoActivity.setHeaderTitle(getResources().getString(2131165332), null);
		SharedPreferences localSharedPreferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String str1 = localSharedPreferences.getString("username", "");
		String str2 = localSharedPreferences.getString("password", "");
		TextView localTextView1 = (TextView) findViewById(R.id.info_username);
		StringBuilder localStringBuilder1 = new StringBuilder();
		String str3 = this.activity.getString(2131165333);
		// Each line is a resource label, a full-width colon, then the stored value; a missing
		// username shows the label alone.
		StringBuilder localStringBuilder2 = localStringBuilder1.append(str3).append("：");
		StringBuilder localStringBuilder3 = localStringBuilder2.append(str1);
		String str4 = localStringBuilder3.toString();
		localTextView1.setText(str4);
		// An empty stored password is shown as a resource string instead of a blank.
		if ("".equals(str2))
			str2 = this.activity.getString(2131165383);
		TextView localTextView2 = (TextView) findViewById(R.id.info_password);
		StringBuilder localStringBuilder4 = new StringBuilder();
		String str5 = this.activity.getString(2131165335);
		StringBuilder localStringBuilder5 = localStringBuilder4.append(str5).append("：");
		StringBuilder localStringBuilder6 = localStringBuilder5.append(str2);
		String str6 = localStringBuilder6.toString();
		localTextView2.setText(str6);
		TextView localTextView3 = (TextView) findViewById(R.id.info_login);
		SharedPreferences localSharedPreferences2 = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String str7 = localSharedPreferences2.getString("loginstr", "");
		// With no login string the line shows a resource text; otherwise it keeps the text from
		// the layout.
		if (str7.equals(""))
			localTextView3.setText(getResources().getString(2131165224));
		// The listener keeps the login string read here, so its choice of dialog reflects the
		// stored state at the time this view was built.
		localTextView3.setOnClickListener(new LoginPromptListener(this, this.activity, str7));
	}
}
