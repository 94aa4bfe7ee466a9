/*
 * Binder for CheckNewService; the constructor keeps no reference to the service it is given.
 */
package unnamed;

import android.os.Binder;

import cn.ralvavio.client1260255.CheckNewService;

public final class CheckNewBinder extends Binder {
	public CheckNewBinder(CheckNewService service) {
	}
}
