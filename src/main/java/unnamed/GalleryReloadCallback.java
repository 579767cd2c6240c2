/*
 * Refresh hook that reloads the gallery view each time refresh is called, leaving all the work to
 * the view's static reload.
 */
package unnamed;

import iskuld.com.client993540.view.CListGalleryView;

public final class GalleryReloadCallback implements RefreshCallback {
	public GalleryReloadCallback(CListGalleryView g) {
		galleryView= g;
	}

	@Override
	public final void refresh() {
		CListGalleryView.reload(galleryView);
	}
	private CListGalleryView galleryView;

}
