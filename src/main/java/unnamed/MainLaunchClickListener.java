/*
 * Returns to the main activity. CLEAR_TOP removes activities above an existing main instance, and
 * SINGLE_TOP reuses that instance instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.main;

final class MainLaunchClickListener implements View.OnClickListener {
	
	private ImageListAdapter adapter;
	
	MainLaunchClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
