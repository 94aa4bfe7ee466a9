/*
 * Keeps only the URL of a history entry; ContentForwardClickListener loads that URL when it pops
 * the entry.
 */
package unnamed;

public class HistoryEntry {
	public String url;

	public HistoryEntry(String url, boolean inlineHtml, boolean canGoBack) {
		this.url = url;
	}
}
