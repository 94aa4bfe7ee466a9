/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the polling
 * service chosen by the push_service_type string resource, updates the checkbox summary, and saves
 * the choice as "bgnotification" in the shared preferences file. The "http" type drives
 * CheckNewService and "socket" drives TuisongService. Any other type touches no service but still
 * updates the summary and the stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralvavio.client1260255.CheckNewService;
import cn.ralvavio.client1260255.LocalSettingsActivity;
import cn.ralvavio.client1260255.R;
import cn.zhui.push.TuisongService;

public final class BgNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BgNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference2,
			Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.example.client_preferences", Context.MODE_PRIVATE).edit();
		// newValue is the checkbox's proposed state, so this cast only works while the listener is
		// attached to a CheckBoxPreference.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.push_service_type).equals(
					"http")) {

				activity.startService(new Intent(
						activity, CheckNewService.class));
			}
			if (activity.getString(R.string.push_service_type).equals(
					"socket")) {
				activity.startService(new Intent(
						activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.enabled));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is on disk before the method returns true
			// and the checkbox accepts the new state.
			editor.commit();
		} else {
			if (activity.getString(R.string.push_service_type).equals(
					"http")) {
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			}
			if (activity.getString(R.string.push_service_type).equals(
					"socket")) {
				activity
						.stopService(new Intent(activity, 
								TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.disabled));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		return true;
	}

}
