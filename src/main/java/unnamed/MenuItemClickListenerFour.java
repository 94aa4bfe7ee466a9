/*
 * Deletes everything under the app's cache directory, depth first, then shows a short confirmation
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralvavio.client1260255.R;

import java.io.File;

/** Option kind 4: clears the cache folder. */
final class MenuItemClickListenerFour implements View.OnClickListener {
	private OptionListAdapter adapter;

	MenuItemClickListenerFour(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		delete(adapter.activity.getCacheDir());
		Toast.makeText(adapter.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a non-directory or on an I/O error, and then nothing is
		// deleted.
		if (files == null)
			return;
		for (File f : files) {
			// Children go first, so a folder is empty when its own delete runs; the cache
			// directory itself is kept.
			if (f.isDirectory())
				delete(f);
			f.delete();
		}
	}
}
