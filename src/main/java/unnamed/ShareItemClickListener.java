/*
 * Starts sharing for the tapped item: for types 1 and 2 it checks that the required app is
 * installed, then shows a loading dialog and runs ShareTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView parent, View element, int position, long id) {
		// share types 1 and 2 need the WeChat app to be installed
		if (ShareActivity.getShareItems(activity).get(position).actionId == 1 || 
			ShareActivity.getShareItems(activity).get(position).actionId == 2) { 
			// When the API object is null, this check is skipped and sharing goes ahead.
			if (MyApplication.wxApi != null 
					&& !MyApplication.wxApi.isWXAppInstalled()) { 
				ShareActivity.showMessage(activity, activity, activity.getString(R.string.share_hint_2));
				return;
			}
		}
		
		// The dialog is set on the activity before the thread starts, so ShareTask can dismiss it
		// when the request ends.
		ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
		ShareActivity.getProgressDialog(activity).show();
		
		new Thread(new ShareTask(this, position)).start(); 
	}
};
