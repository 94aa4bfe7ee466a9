/*
 * A callback with two events, a click and a touch; both take no arguments and return nothing.
 */
package unnamed;

public interface HeaderCallback {
	void onClicked();

	void onTouched();
}
