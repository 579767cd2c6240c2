/*
 * Selection listener for the gallery. It allows the side menu to take touches only at position 0,
 * and it starts loading the next page when the selection reaches the last item loaded so far.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.view.CListGalleryView;

public final class GallerySelectionListener implements
		android.widget.AdapterView.OnItemSelectedListener {

	public GallerySelectionListener(CListGalleryView g, GalleryData l) {
		galleryView= g;
		page= l;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (position == 0) {
            CListGalleryView.getActivity(galleryView).sideMenu.setTouchable(true);
        } else {
        	CListGalleryView.getActivity(galleryView).sideMenu.setTouchable(false);
        }
        // The trigger is position == pages.size() * pageIndex - 1. For example, with 10 pages in
        // the held data and page index 2, it fires at position 19. It also needs a page to be left
        // and no load to be running already.
        if (page.pages.size()
                * CListGalleryView.getPageIndex(galleryView) - 1 == position
                && CListGalleryView.getPageIndex(galleryView) < CListGalleryView
                        .getPageCount(galleryView)
                && !CListGalleryView.isLoading(galleryView)) {
        	// Reload is cleared so that the update step appends new items instead of emptying the
        	// existing lists.
        	CListGalleryView.setReload(galleryView,false);
            CListGalleryView.nextPage(galleryView);
            new Thread(CListGalleryView.getLoadTask(galleryView)).start();
        }
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}
	private CListGalleryView galleryView;
	private GalleryData page;

}
