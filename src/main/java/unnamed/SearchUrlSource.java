/*
 * Holds one search URL string, exactly as it was given.
 */
package unnamed;

public class SearchUrlSource {
	public String url;

	public SearchUrlSource(String url) {
		this.url = url;
	}
}
