/*
 * Retry button of the gallery load-error dialog; it shows the gallery's progress dialog again and
 * runs the gallery's load task once more on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CListGalleryView;

final class DialogRetryListener implements
		android.content.DialogInterface.OnClickListener {

	DialogRetryListener(ShowLoadErrorRunnable s) {
		owner= s;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		CListGalleryView.getProgressDialog(owner.owner.galleryView).show();
    	new Thread(CListGalleryView.getLoadTask(owner.owner.galleryView)).start();
	}
	
	private ShowLoadErrorRunnable owner;
}
