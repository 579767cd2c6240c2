package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.CListGalleryView;

final class ShowLoadErrorRunnable implements Runnable {
	ShowLoadErrorRunnable(GalleryLoadRunnable q,
			Exception e) {
		owner=q;
		error=e;
	}

	@Override
	public final void run() {
		// Builds a retry or cancel dialog carrying the exception message; any failure while
		// building or showing it is ignored.
		try {
    		
    		AlertDialog.Builder build = new AlertDialog.Builder(CListGalleryView.getActivity(owner.galleryView));
    		build.setIcon(0x7f0200a8)
                .setTitle(0x7f070028)
                .setMessage(error.getMessage())
                .setPositiveButton(0x7f070027,
                        new DialogRetryListener(this))
                .setNegativeButton(0x7f070029,
                        new DialogCancelListener(this)).show();
    	}catch (Exception e) {
        	
        }
	}


	final GalleryLoadRunnable owner;
	private Exception error;
}
