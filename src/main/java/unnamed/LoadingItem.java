/*
 * One plain text entry, which ResultGridAdapter shows as a text-only cell.
 */
package unnamed;

public class LoadingItem {
	public String text;

	public LoadingItem(String text) {
		this.text = text;
	}
}
