/*
 * A player screen built in code, with a title, a surface for the picture, a spinner while loading
 * and a hidden time label. Below them is a bar with play/pause, a seek bar and close. onCreate
 * picks the URL, sets the source and starts asynchronous preparation, and MediaPreparedListener
 * takes over once the player is ready. The surface callbacks attach and detach the display as the
 * surface comes and goes. The listeners reach the player, handler, scheduler and widgets through
 * the static getters, and onDestroy tears all of it down.
 */
package cn.ralvavio.client1260255;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;
import unnamed.PlayerCloseListener;

/** Plays the media URL of the "SourceID" extra (or of the "ActionItem" extra's sourceId, or of the intent's data). */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	public Handler handler = new Handler();
	private MediaPlayer player = new MediaPlayer();
	/**
	 * A single background thread for scheduled work; it is shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		root.addView(titleView);
		SurfaceView surface = new SurfaceView(this);
		// Width MATCH_PARENT and height 0 with weight 1, so the surface takes all the vertical
		// space the other rows leave.
		root.addView(surface, new LinearLayout.LayoutParams(-1, 0, 1));
		loadingView = new ProgressBar(this);
		root.addView(loadingView);
		timeView = new TextView(this);
		timeView.setVisibility(View.GONE);
		root.addView(timeView);
		LinearLayout bar = new LinearLayout(this);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.player_pause);
		playButton.setOnClickListener(new PlayPauseListener(this));
		bar.addView(playButton);
		seekBar = new SeekBar(this);
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		// Zero width with weight 1 lets the seek bar fill the gap between the play button and the
		// close label.
		bar.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1));
		TextView close = new TextView(this);
		close.setText(R.string.close);
		close.setPadding(20, 10, 20, 10);
		close.setOnClickListener(new PlayerCloseListener(this));
		bar.addView(close);
		root.addView(bar);
		setContentView(root);

		surface.getHolder().addCallback(this);
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// The URL is looked up in order: the "SourceID" string, then the item's sourceId, then the
		// intent data.
		String url = getIntent().getStringExtra("SourceID");
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (url == null && item != null)
			url = item.sourceId;
		if (url == null)
			url = getIntent().getDataString();
		try {
			player.setDataSource(url);
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.errorloading) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		player.setDisplay(null);
	}

	@Override
	protected void onDestroy() {
		// The scheduler and the handler queue are stopped first, so work queued on them is
		// cancelled before the player is released.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		MyApplication.removeActivity(this);
		super.onDestroy();
	}

	public static String formatTime(int ms) {
		// Minutes are not wrapped at 60: 125000 ms gives "02:05", and 3725000 ms gives "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}
}
