/*
 * Runs on the UI thread after a gallery load throws and shows an alert with the exception message.
 * The alert's retry button runs the load again, and its negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGalleryView;

final class ShowLoadErrorRunnable implements Runnable {
	ShowLoadErrorRunnable(GalleryLoadRunnable q,
			Exception e) {
		owner=q;
		error=e;
	}

	@Override
	public final void run() {
		try {
    		
    		AlertDialog.Builder build = new AlertDialog.Builder(CListGalleryView.getActivity(owner.galleryView));
    		build.setIcon(R.drawable.iskuld_icon)
                .setTitle(R.string.downloadTitle)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retryTitle,
                        new DialogRetryListener(this))
                .setNegativeButton(R.string.CloseApp,
                        new DialogCancelListener(this)).show();
    	}catch (Exception e) {
        	
        }
	}


	/**
	 * Package-visible so that both dialog listeners can reach the gallery view through the load
	 * runnable.
	 */
	final GalleryLoadRunnable owner;
	private Exception error;
}
