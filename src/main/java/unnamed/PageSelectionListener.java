/*
 * Keeps the album's page label and touch handling in step with the gallery's selected picture,
 * reaching all state through the AlbumLayout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.AlbumActivity;

final class PageSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
	
	PageSelectionListener( AlbumLayout layout,  AlbumActivity albumActivity )
	{
		this.layout = layout;
	}

	public final void onItemSelected( AdapterView adapterView, View view, int position, long id )
	{
		// Touch handling is only enabled while the first picture is shown
		if( position == 0 )
			layout.activity.touchLayout.setTouchable( true );
		else
			layout.activity.touchLayout.setTouchable( false );
		// Positions are zero-based, so selecting position 2 of five pictures shows 3/5.
		AlbumActivity.getPageLabel( layout.activity ).setText( (new StringBuilder()).append( position + 1 ).append( "/" ).append( AlbumActivity.getPictureUrls( layout.activity ).length ).toString() );
	}
	
	private AlbumLayout layout;

	/**
	 * Clearing the selection leaves the label and touch state unchanged.
	 */
	public final void onNothingSelected( AdapterView adapterview )
	{}
}
