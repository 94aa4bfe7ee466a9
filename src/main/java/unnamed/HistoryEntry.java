package unnamed;

public class HistoryEntry {
	public String url;
	public boolean inlineHtml;
	public boolean canGoBack;

	public HistoryEntry(String url, boolean inlineHtml, boolean canGoBack) {
		this.url = url;
		this.inlineHtml = inlineHtml;
		this.canGoBack = canGoBack;
	}
}
