/*
 * Background task that loads one page of gallery data for the view's catalog, page index and
 * filter, stores it on the view, and then either hands it to showResult or posts an error display
 * to the UI handler. The loading flag is set at the start, and only the exception path clears it
 * here.
 */
package unnamed;

import iskuld.com.client993540.view.CListGalleryView;

public final class GalleryLoadRunnable implements Runnable {
	public GalleryLoadRunnable(CListGalleryView g) {
		galleryView=g;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(galleryView, true);
		try {
			CListGalleryView.setData(galleryView,AppLog.loadList(CListGalleryView.getActivity(galleryView),							
            		CListGalleryView.getCatalogId(galleryView), "", CListGalleryView.getPageIndex(galleryView), 0,CListGalleryView.getFilter(galleryView)));
			CListGalleryView.setFirstLoad(galleryView,false);
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			// A response with a failure status is shown through the handler, because this code
			// runs off the UI thread.
			if (!CListGalleryView.getData(galleryView).status.success) {
				final ErrorInfo info=CListGalleryView.getData(galleryView).status;
				final String message=CListGalleryView.getData(galleryView).status.message;
				galleryView.handler.post(new ShowLoadedItemsRunnable(this,info,message));
			} else
				CListGalleryView.showResult(galleryView);
		} catch (Exception localException) {
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			CListGalleryView.setLoading(galleryView, false);
			  galleryView.handler.post(new ShowLoadErrorRunnable(this,localException));
		}
	}

	final CListGalleryView galleryView;

}
