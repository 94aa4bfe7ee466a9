/*
 * Builds a background-notification settings screen in code, without XML. It has an on/off switch,
 * a check interval, a start hour, an end hour and vibration. Each preference is seeded from the
 * stored value and given a summary that mirrors that value. It is then handed to its own change
 * listener, and the screen is attached at the end. The helper list() fills in the fields the three
 * list preferences share, and the activity joins the application's activity list on create and
 * leaves it on destroy.
 */
package cn.ralvavio.client1260255;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BgNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** Background notification settings, kept in "cn.example.client_preferences". */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Parallel to intervalEntries by index, so value "60" is shown with the third label.
	 */
	public String[] intervalValues = { "15", "30", "60", "120" };
	public CharSequence[] intervalEntries = { "15分钟", "30分钟", "1小时", "2小时" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		setTitle(R.string.option_local_settings);
		// The name must be set before the next line fetches the preferences; otherwise the values
		// would be read from the default preference file.
		getPreferenceManager().setSharedPreferencesName("cn.example.client_preferences");
		SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// Holds the hours 0 through 24, which is 25 entries. They serve as both labels and values,
		// so the stored value is the hour's decimal string, for example "24".
		String[] hours = new String[25];
		for (int i = 0; i < hours.length; i++)
			hours[i] = String.valueOf(i);

		CheckBoxPreference bg = new CheckBoxPreference(this);
		bg.setKey("bgnotification");
		bg.setTitle(R.string.pref_bgnotification);
		bg.setChecked(prefs.getBoolean("bgnotification", false));
		bg.setSummary(bg.isChecked() ? R.string.enabled : R.string.disabled);
		bg.setOnPreferenceChangeListener(new BgNotificationPreferenceListener(this, bg));
		screen.addPreference(bg);

		// Falls back to "30" when nothing is stored. getEntry then finds the matching label, and
		// it returns null if the stored value is not one of intervalValues.
		ListPreference interval = list("interval", R.string.pref_interval, intervalEntries, intervalValues, prefs.getString("interval", "30"));
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		screen.addPreference(interval);

		ListPreference start = list("starttime", R.string.pref_starttime, hours, hours, prefs.getString("starttime", "0"));
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		screen.addPreference(start);

		// The end hour defaults to "24" and the start hour to "0", so with no stored choice the
		// whole day is covered.
		ListPreference end = list("endtime", R.string.pref_endtime, hours, hours, prefs.getString("endtime", "24"));
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		screen.addPreference(end);

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.pref_vibrate);
		vibrate.setChecked(prefs.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? R.string.enabled : R.string.disabled);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		screen.addPreference(vibrate);
		setPreferenceScreen(screen);
	}

	private ListPreference list(String key, int title, CharSequence[] entries, CharSequence[] values, String value) {
		ListPreference p = new ListPreference(this);
		p.setKey(key);
		p.setTitle(title);
		p.setDialogTitle(title);
		p.setEntries(entries);
		p.setEntryValues(values);
		p.setValue(value);
		return p;
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}
}
