package cn.ralvavio.client1260255;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumLayout;
import unnamed.PictureAdapter;

/** Swipes through the "piclist" pictures with an n/N label. */
public class AlbumActivity extends BaseActivity {
	public int imageSize;
	private String[] pictureUrls;
	private Gallery gallery;
	private TextView pageLabel;
	private PictureAdapter pictureAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageSize = screenWidth;
		setHeaderTitle(getString(R.string.album_title), null);
		setContentView(new AlbumLayout(this, this));
	}

	public static String[] getPictureUrls(AlbumActivity a) {
		return a.pictureUrls;
	}

	public static void setPictureUrls(AlbumActivity a, String[] urls) {
		a.pictureUrls = urls;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static TextView getPageLabel(AlbumActivity a) {
		return a.pageLabel;
	}

	public static void setPageLabel(AlbumActivity a, TextView label) {
		a.pageLabel = label;
	}

	public static PictureAdapter getPictureAdapter(AlbumActivity a) {
		return a.pictureAdapter;
	}

	public static void setPictureAdapter(AlbumActivity a, PictureAdapter adapter) {
		a.pictureAdapter = adapter;
	}
}
