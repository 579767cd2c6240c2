/*
 * SendListener for the message history list. Each call to send runs a SendMessageTask on a new
 * thread and passes this object so the task can reach the list.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public class ListRefresher implements SendListener {
	public final WeShopMessageHistroyListView listView;

	public ListRefresher(WeShopMessageHistroyListView weShopMessageHistroyListView) {
		this.listView = weShopMessageHistroyListView;
	}

	public void send() {
		Thread localThread = new Thread(
				new SendMessageTask(this));
		localThread.start();
	}
}
