/*
 * Callback with no arguments and no result, invoked through call.
 */
package unnamed;

public interface ActionCallback {
	void call();
}
