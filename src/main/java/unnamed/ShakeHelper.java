/*
 * Reacts to a shake on a CShakeView, doing nothing while a shake is running. Otherwise it starts a
 * shake when no result panel shows, or else hides the shown result; it then hides the hint and
 * plays a sound.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralvavio.client1260255.view.CShakeView;

public class ShakeHelper {

	public final CShakeView view;

	public ShakeHelper(CShakeView view) {
		this.view = view;
	}

	public void playShake(){
		if (!CShakeView.isShaking(this.view)){
			if (CShakeView.getResultPanel(this.view).getVisibility() == View.GONE){
				this.view.startShake();
			}else{
				// The shake type picks which result view gets the hide animation: 11 image, 12
				// text, 18 coupon, 19 gift. Other types animate nothing before hideResult.
				switch(CShakeView.getShakeType(this.view)){
					case 11:
						CShakeView.getImageResultView(this.view).startAnimation(CShakeView.getHideAnimation(this.view));
						break;
					case 12:
						CShakeView.getTextResultView(this.view).startAnimation(CShakeView.getHideAnimation(this.view));
						break;
					case 18:
						CShakeView.getCouponResultView(this.view).startAnimation(CShakeView.getHideAnimation(this.view));
						break;
					case 19:
						CShakeView.getGiftResultView(this.view).startAnimation(CShakeView.getHideAnimation(this.view));
						break;
					default:
						break;
				}
				this.view.hideResult();
			}
			CShakeView.getHintView(this.view).setVisibility(View.INVISIBLE);
			SoundPlayer localSoundPlayer = CShakeView.getSoundPlayer(this.view);
			// Volume is the music stream's level over its maximum; for example, 6 of 15 gives 0.4.
			// It is used for both channels, with priority 1, no loop and normal rate.
			float volume = (float)localSoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float)localSoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			localSoundPlayer.soundPool.play(localSoundPlayer.soundIds.get(1), volume, volume, 1, 0, 1.0F);
		}
	}

}
