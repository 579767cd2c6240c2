/*
 * Clears the action view's chosen image: the stored uri is set to null, the preview bitmap is
 * emptied, and the remove button is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import iskuld.com.client993540.view.ActionView;

public final class ResetImageClickListener implements
		android.view.View.OnClickListener {

	public ResetImageClickListener(ActionView a) {
		actionView = a;
	}
	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(actionView, (Uri) null);
		ActionView.getPreviewHolder(actionView).imageView.setImageBitmap(null);
		ActionView.getPreviewHolder(actionView).removeView.setVisibility(View.GONE);
	}
	private ActionView actionView;

}
