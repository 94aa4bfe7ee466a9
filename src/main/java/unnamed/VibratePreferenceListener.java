/*
 * Handles the vibrate checkbox. It sets the summary to the enabled or disabled string and stores
 * the new state as the "vibrate" boolean in the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralvavio.client1260255.LocalSettingsActivity;
import cn.ralvavio.client1260255.R;

public final class VibratePreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference2,
			Object objValue) {
		preference.setSummary((Boolean) objValue ? activity
				.getString(R.string.enabled) : activity
				.getString(R.string.disabled));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.example.client_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", (Boolean) objValue);
		editor.commit();
		// Returning true lets the checkbox keep the new value; commit has already written it
		// synchronously.
		return true;
	}

}
