/*
 * Plays the shake effect through the helper that CShakeView.getShakeHelper returns for the stored
 * view.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CShakeView;

public class ShakeTrigger
{
	private final CShakeView shakeView;

	public ShakeTrigger(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public void triggerShake()
	{
		CShakeView.getShakeHelper(this.shakeView).playShake();
	}
}
