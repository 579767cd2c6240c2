/*
 * Opens FileListActivity with the isExtends extra set to true. It is started for a result under
 * request code 3 from the action view's activity, which therefore receives that result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.FileListActivity;
import iskuld.com.client993540.view.ActionView;

public final class OpenFileListClickListener implements
		android.view.View.OnClickListener {

	public OpenFileListClickListener(ActionView a) {
		actionView = a;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(),FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getContext(actionView).startActivityForResult(intent, 3);
	}
		private ActionView actionView;
	}
