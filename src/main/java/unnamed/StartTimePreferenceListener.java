/*
 * Shows a newly chosen start hour as the list preference summary and stores it as "starttime" in
 * the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralvavio.client1260255.LocalSettingsActivity;
import cn.ralvavio.client1260255.R;

public final class StartTimePreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimePreferenceListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference2,
			Object objValue) {
		// The summary is the entry value followed by the hour label, so "8" is shown as "8" plus
		// that label. The value is stored as the same string.
		this.preference.setSummary(((String) objValue)
				+ activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.example.client_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) objValue);
		editor.commit();
		return true;
	}

}
