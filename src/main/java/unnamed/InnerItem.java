/*
 * Holds one inner entry as a flag, an action and a module, all public and serializable.
 */
package unnamed;

import java.io.Serializable;

public class InnerItem implements Serializable {
	public boolean fromModule;
	public ActionItem action;
	public ModuleItem module;

	public InnerItem(boolean fromModule, ActionItem action, ModuleItem module) {
		this.fromModule = fromModule;
		this.action = action;
		this.module = module;
	}
}
