/*
 * Writes single string or boolean values to the given SharedPreferences, with one edit and commit
 * per call.
 */
package unnamed;

import android.content.SharedPreferences;

public class PreferenceStore {
	private SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void put(String key, String value) {
		// commit writes synchronously on the calling thread, and its success flag is ignored here.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
