/*
 * Builds the album screen by inflating its layout into itself and wiring the activity's gallery,
 * page label and picture adapter from the intent's "piclist" extra. The stored activity is later
 * read by PageSelectionListener to keep the label and touch handling current.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.AlbumActivity;
import cn.ralvavio.client1260255.R;

public final class AlbumLayout extends RelativeLayout
{
	final AlbumActivity activity;
	public AlbumLayout( AlbumActivity albumActivity, Context context ) 
	{
		super( context );
		
		activity = albumActivity;
		
		inflate( context, R.layout.album, this );
		// The URL array is stored first because the label text and the adapter below both read it
		// back from the activity.
		AlbumActivity.setPictureUrls( albumActivity, albumActivity.getIntent().getStringArrayExtra( "piclist" ) );
		AlbumActivity.setGallery( albumActivity, (Gallery)findViewById( R.id.piclist ) );
		AlbumActivity.setPageLabel( albumActivity, (TextView)findViewById( R.id.picnum ) );
		// With three URLs the label starts at 1/3, matching the first position the gallery
		// selects.
		AlbumActivity.getPageLabel( albumActivity ).setText( "1/" + AlbumActivity.getPictureUrls( albumActivity ).length );
		AlbumActivity.setPictureAdapter( albumActivity, new PictureAdapter( albumActivity, albumActivity, AlbumActivity.getPictureUrls( albumActivity ) ) );
	    AlbumActivity.getGallery( albumActivity ).setAdapter( AlbumActivity.getPictureAdapter( albumActivity ) );
	    AlbumActivity.getGallery( albumActivity ).setOnItemSelectedListener( new PageSelectionListener( this, albumActivity ) );	    
	    albumActivity.setHeaderTitle( null, null );
	}
}
