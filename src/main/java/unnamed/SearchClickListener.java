/*
 * Turns the search box text into a search request. The text is URL-encoded, put in place of the
 * "{zhuiword}" placeholder in the module's search URL, and run as an action built on a
 * SearchUrlSource.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private EditTextLayout searchBox;
	private ModuleConfig config;

	public SearchClickListener(ModulePageLayout layout,
			EditTextLayout searchBox, ModuleConfig config) {
		this.layout = layout;
		this.searchBox = searchBox;
		this.config = config;
	}

	public final void onClick(View view) {
		try {
			String keyword = URLEncoder.encode(this.searchBox.editText.getText()
					.toString());
			// Example: "red shoe" encodes to "red+shoe", and every occurrence of the placeholder
			// is replaced.
			String url = this.config.searchUrl.replace("{zhuiword}", keyword);
			ActionItem actionItem = new ActionItem(new SearchUrlSource(url));
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout),
					actionItem, null);
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
