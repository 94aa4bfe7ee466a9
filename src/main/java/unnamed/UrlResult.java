/*
 * Outcome of parsing a link; the defaults mean no web-view load, no action and action index "0".
 */
package unnamed;

public class UrlResult {
	public Boolean loadInWebView = Boolean.FALSE;
	public boolean contentUpdated;
	public String html = "";
	public String extraData = "";
	public ActionType actionType = ActionType.NONE;
	public String actionIndex = "0";
}
