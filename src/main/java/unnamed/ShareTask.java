/*
 * Sends a share request on a background thread and opens the result screen when it succeeds. The
 * activity's sharing flag blocks a second request while one is running. The flag is cleared on
 * refusal or exception, but not on success, where the activity finishes. Failures post a message
 * task to the activity's handler so the text appears on the UI thread.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener listener;
	private int position;
	
	ShareTask(ShareItemClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
	
	public final void run() {
		try {
			// If a share is already running, this request is dropped.
			if (!ShareActivity.isSharing(listener.activity)) {
				ShareActivity.setSharing(listener.activity, true);
			
				// The title, image URL, description and action item are URL-encoded; a null among
				// them throws and lands in the catch.
				String url = ApiHelper.getServerUrl(listener.activity.getBaseContext(), "") +
						"/content/share2aiidnew." + ApiHelper.pageExtension +
						"?ActionItem=" + URLEncoder.encode(ShareActivity.getShareInfo(listener.activity).getActionItem()) +
						"&title=" + URLEncoder.encode(ShareActivity.getTitle(listener.activity)) + 
						"&sharetype=" + ShareActivity.getShareItems(listener.activity).get(position).actionId +
						"&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(listener.activity)) +
						"&description=" + URLEncoder.encode(ShareActivity.getDescription(listener.activity)) +
						ApiHelper.getCommonParams(listener.activity.getBaseContext());
				
				ShareActivity.setItemList(listener.activity, new ItemList(HttpClient.request(listener.activity.getBaseContext(), 
						url, 0, true, false)));
				if (ShareActivity.getItemList(listener.activity).result.success) {
					Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// The result screen gets a new ActionItem with actionId 3, the server's item
					// list and the chosen share type.
					actionItem.actionId = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getItemList(listener.activity));
					intent.putExtra("ShareType", ShareActivity.getShareItems(listener.activity).get(position).actionId);
					listener.activity.startActivity(intent);
					
					ShareActivity.getProgressDialog(listener.activity).dismiss();
					
					listener.activity.finish();
				} else {
					ShareActivity.getProgressDialog(listener.activity).dismiss();
					ShareActivity.setSharing(listener.activity, false);
					ShareActivity.getHandler(listener.activity).post(new ShareSuccessTask(this));
				}
			}
		} catch (Exception e) {
			// Any exception, such as a network error, dismisses the dialog, clears the flag and
			// shows the error text.
			ShareActivity.getProgressDialog(listener.activity).dismiss();
			ShareActivity.setSharing(listener.activity, false);
			ShareActivity.getHandler(listener.activity).post(new ShareErrorTask(this, e));
			e.printStackTrace();
		}
	}
}
