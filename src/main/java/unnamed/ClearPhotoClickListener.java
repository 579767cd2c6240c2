/*
 * Clears the action view's chosen photo and swaps its layouts so that the empty placeholder
 * becomes visible and the photo area is removed from the layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import iskuld.com.client993540.view.ActionView;

public final class ClearPhotoClickListener implements
		android.view.View.OnClickListener {

	public ClearPhotoClickListener(ActionView a) {
		actionView = a;
	}
	@Override
	public final void onClick(View v) {
		ActionView.setPhotoUri(actionView, (Uri) null);
		ActionView.getEmptyLayout(actionView).setVisibility(View.VISIBLE);
		ActionView.getPhotoLayout(actionView).setVisibility(View.GONE);
	}
	private ActionView actionView;

}
