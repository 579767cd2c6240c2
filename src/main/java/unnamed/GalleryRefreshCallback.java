/*
 * When an action completes, this passes the gallery's currently held data back to the gallery
 * activity's handleResult.
 */
package unnamed;

import iskuld.com.client993540.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
	public GalleryRefreshCallback(CListGalleryView g) {
		galleryView= g;
	}
	@Override
	public final void onComplete() {
		CListGalleryView.getActivity(galleryView).handleResult(CListGalleryView.getData(galleryView));
	}	
	private CListGalleryView galleryView;

}
