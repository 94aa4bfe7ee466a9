/*
 * A single callback method with no arguments; each implementation decides what call does.
 */
package unnamed;

public interface PageCallback {
	void call();
}
