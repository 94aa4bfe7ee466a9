/*
 * Holds the label and kind of one option row; the activity argument is not stored.
 */
package unnamed;

import cn.ralvavio.client1260255.OptionListActivity;

/**
 * 选择列表项
 */
final public class OptionItem {
	String label = "";

	int kind = 0;

	public OptionItem(OptionListActivity activity, String label, int kind) {
		this.label = label;
		this.kind = kind;
	}
}
