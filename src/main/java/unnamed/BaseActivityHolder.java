/*
 * Keeps a BaseActivity so that callers can trigger its performAction through runAction.
 */
package unnamed;

import cn.ralvavio.client1260255.BaseActivity;

public class BaseActivityHolder {

	public final BaseActivity activity;

	public BaseActivityHolder(BaseActivity activity) {
		this.activity = activity;
	}

	public void runAction(){
		activity.performAction();
	}
}
