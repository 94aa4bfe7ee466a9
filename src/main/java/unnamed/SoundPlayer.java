/*
 * Opens a small sound pool on the music stream at construction and loads the shake sound into it
 * once, so later playback needs only the ID kept under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Sounds of the shake view. Key 1 is the shake sound, the raw resource "shake" when the app has one.
 */
public class SoundPlayer
{
	public AudioManager audioManager;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context)
	{
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		int res = context.getResources().getIdentifier("shake", "raw", context.getPackageName());
		// getIdentifier gives 0 when the package has no such raw resource, so key 1 then holds 0
		// instead of a loaded sound ID.
		soundIds.put(1, res != 0 ? soundPool.load(context, res, 1) : 0);
	}
}
