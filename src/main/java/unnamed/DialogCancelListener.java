/*
 * Negative button of the gallery load-error dialog; it finishes the gallery's activity, which it
 * reaches through the error runnable and its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CListGalleryView;

final class DialogCancelListener implements
		android.content.DialogInterface.OnClickListener {
	DialogCancelListener(ShowLoadErrorRunnable s) {
		owner= s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGalleryView.getActivity(owner.owner.galleryView).finish();
	}

    private ShowLoadErrorRunnable owner;
}
