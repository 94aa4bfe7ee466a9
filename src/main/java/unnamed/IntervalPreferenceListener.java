/*
 * Handles a new check interval. It shows the matching entry label as the summary and stores the
 * raw value as "interval". For the "http" push type it also stops and starts CheckNewService
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralvavio.client1260255.CheckNewService;
import cn.ralvavio.client1260255.LocalSettingsActivity;
import cn.ralvavio.client1260255.R;

public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference2,
			Object objValue) {
		int index;
		// Finds the position of objValue among the activity's first three interval values.
		// intervalEntries must list the labels in the same order, so a match at index 1 shows
		// intervalEntries[1].
		for (index = 0; index < 3 && !activity.intervalValues[index].equals(objValue); index++) {
		}
		this.preference.setSummary(activity.intervalEntries[index]);
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.example.client_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) objValue);
		editor.commit();
		if (activity.getString(R.string.push_service_type).equals(
				"http")) {
			// Stopping before starting means a running, unbound service is destroyed and created
			// again, rather than only receiving another start command.
			activity.stopService(new Intent(activity,
					CheckNewService.class));
			activity.startService(new Intent(activity,
					CheckNewService.class));
		}
		return true;
	}

}
