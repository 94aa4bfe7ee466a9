package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private EditTextLayout searchBox;
	private ModuleConfig config;

	public SearchClickListener(ModulePageLayout paramModuleItem,
			EditTextLayout paramEditTextLayout, ModuleConfig paramModuleConfig) {
		this.layout = paramModuleItem;
		this.searchBox = paramEditTextLayout;
		this.config = paramModuleConfig;
	}

	public final void onClick(View paramView) {
		try {
			// The typed text is URL-encoded before it replaces every {zhuiword} in the search URL.
			// Any exception is printed and the click does nothing.
			String str1 = URLEncoder.encode(this.searchBox.editText.getText()
					.toString());
			String str2 = this.config.searchUrl.replace("{zhuiword}", str1);
			ActionItem actionItem = new ActionItem(new SearchUrlSource(str2));
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout),
					actionItem, null);
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
