/*
 * Posted by GridLoadTask through the grid view's handler when a loaded page reports a failed
 * status. It asks the view to show the action choices carried by that status, in the view's
 * activity.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 显示返回的操作选项
 */

final class LoadSuccessTask implements Runnable {

	private GridLoadTask parent;
	/**
	 * The failed page's status object, passed unchanged to showActions.
	 */
	private ActionCallback2 item;
	private String text;
	
	LoadSuccessTask(GridLoadTask parent, ActionCallback2 actionGroup, String prompt) {
		this.parent = parent;
		this.item = actionGroup;
		this.text = prompt;
	}
	
	@Override
	public final void run() {
		this.parent.view.showActions(CListGridImgTxtView.activityOf(this.parent.view), this.item);
		
		ArrayList<Map<String, String>> alarm = new ArrayList<Map<String, String>>();
		Map<String, String> alarmRow = new HashMap<String, String>();
		alarmRow.put("text", this.text);
		alarm.add(alarmRow);
	}
}
