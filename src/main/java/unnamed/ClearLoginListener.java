/*
 * Logs the user out when the logout dialog's confirm button is pressed. It empties the in-memory
 * login string and blanks the stored login string, username and password. It also clears two
 * session values in a second preference file, sets result 1 and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginListener implements DialogInterface.OnClickListener {
	private LoginPromptListener owner;

	ClearLoginListener(LoginPromptListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ApiConfig.loginStr = "";
		SharedPreferences.Editor localEditor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		localEditor.putString("loginstr",  "");
		localEditor.putString("username",  "");
		localEditor.putString("password",  "");
		localEditor.commit();
		// Result code 1 reaches whichever activity started this one for a result.
		this.owner.owner.activity.setResult(1);
		Context localContext = this.owner.owner.activity.getBaseContext();
		SharedPreferences localSharedPreferences = localContext.getSharedPreferences("cn.ralvavio.client1260255_preferences", Context.MODE_PRIVATE);
		PreferenceStore localPreferenceStore = new PreferenceStore(localSharedPreferences);
		localPreferenceStore.put("TSID", "");
		localPreferenceStore.put("haveSend", false);
		this.owner.owner.activity.finish();
	}
}
