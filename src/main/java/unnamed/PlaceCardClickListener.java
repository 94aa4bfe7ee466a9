/*
 * Starts MapCardActivity from the stored activity with the tapped result attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.MapCardActivity;

/**
 * Opens the place card of the result shown in the map popup.
 */
public final class PlaceCardClickListener implements View.OnClickListener
{
	private Activity activity;
	private MapResult result;

	public PlaceCardClickListener(Activity activity, MapResult result)
	{
		this.activity = activity;
		this.result = result;
	}

	public final void onClick(View v)
	{
		// The MapResult travels as a serializable extra under the key "ActionItem".
		activity.startActivity(new Intent(activity, MapCardActivity.class).putExtra("ActionItem", result));
	}
}
