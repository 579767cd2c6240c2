/*
 * Applies freshly loaded gallery data to the view's lists and adapters. On a reload both held
 * lists are emptied first; otherwise a trailing loading item is dropped from each list. The new
 * data's pages are appended if it has any, otherwise its entries. On page index 1 the list gets a
 * new adapter, and on later pages the existing adapter is refreshed. Finally the data goes to the
 * activity's handleResult and the loading flag is cleared.
 */
package unnamed;

import iskuld.com.client993540.view.CListGalleryView;

public final class GalleryUpdateRunnable implements Runnable {
	public GalleryUpdateRunnable(CListGalleryView g) {
		galleryView = g;
	}

	@Override
	public final void run() {
		if (CListGalleryView.isReload(galleryView)) {
			CListGalleryView.getPages(galleryView).clear();
			CListGalleryView.getEntries(galleryView).clear();
		} else {
			// A trailing LoadingFooter is removed so that new pages are appended directly after
			// real items.
			if (CListGalleryView.getPages(galleryView).size() > 0
					&& CListGalleryView.getPages(galleryView).get(
							CListGalleryView.getPages(galleryView).size() - 1) instanceof LoadingFooter) {
				CListGalleryView.getPages(galleryView).remove(
						CListGalleryView.getPages(galleryView).size() - 1);
				// When the page count is 1, the current adapter is pointed at the shortened list
				// and notified at once.
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					GalleryAdapter adapter = (GalleryAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter.pages = CListGalleryView.getPages(galleryView);
					adapter.notifyDataSetChanged();
				}
			}
			// The same trimming is done for a trailing LoadingItem in the entries list.
			if (CListGalleryView.getEntries(galleryView).size() > 0
					&& CListGalleryView.getEntries(galleryView).get(
							CListGalleryView.getEntries(galleryView).size() - 1) instanceof LoadingItem) {
				CListGalleryView.getEntries(galleryView).remove(
						CListGalleryView.getEntries(galleryView).size() - 1);
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					EntryAdapter adapter2 = (EntryAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter2.entries = CListGalleryView.getEntries(galleryView);
					adapter2.notifyDataSetChanged();
				}
			}
		}
		// Either the empty view or the description is then set from the new data's description
		// text.
		if (CListGalleryView.getPages(galleryView).size() <= 0
				&& CListGalleryView.getEntries(galleryView).size() <= 0)
			galleryView.showEmptyView(CListGalleryView.getData(galleryView).description);
		else
			CListGalleryView.setDescription(galleryView, CListGalleryView.getData(galleryView).description);

		// Pages take priority, and entries from the same data are used only when it has no pages.
		if (CListGalleryView.getData(galleryView).pages.size() > 0) {
			GalleryAdapter adapter;

			for (GalleryPage page : CListGalleryView.getData(galleryView).pages)
				CListGalleryView.getPages(galleryView).add(page);

			int count = CListGalleryView.getData(galleryView).paging.total;
			CListGalleryView.getPageIndex(galleryView);
			// For a page index above 1 the existing adapter is reused and given the grown list,
			// and any error from its cast or refresh is swallowed. On the first page a new
			// GalleryAdapter is installed instead.
			if (CListGalleryView.getPageIndex(galleryView) > 1) {
				
				try {
					adapter = (GalleryAdapter) (CListGalleryView.getGallery(galleryView)).getAdapter();
					adapter.pages = CListGalleryView.getPages(galleryView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGallery(galleryView).setAdapter(
						new GalleryAdapter(galleryView,CListGalleryView.getActivity(galleryView)));
			}
		} else if (CListGalleryView.getData(galleryView).entries.size() > 0) {

			EntryAdapter adapter2;
			for (GalleryEntry entry : CListGalleryView.getData(galleryView).entries) {
				CListGalleryView.getEntries(galleryView).add(entry);
			}
			int count = CListGalleryView.getData(galleryView).paging.total;
			CListGalleryView.getPageIndex(galleryView);
			// The entries branch follows the same rule, reusing the EntryAdapter after page 1 and
			// installing a new one on page 1.
			if (CListGalleryView.getPageIndex(galleryView) > 1) {
				try {
					adapter2 = (EntryAdapter) (CListGalleryView.getGallery(galleryView)).getAdapter();
					adapter2.entries = CListGalleryView.getEntries(galleryView);
					adapter2.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGallery(galleryView).setAdapter(
						new EntryAdapter(galleryView,CListGalleryView.getActivity(galleryView)));
			}
		}
		CListGalleryView.getActivity(galleryView).handleResult(CListGalleryView.getData(galleryView));
		// The loading flag stays set until this point, and it is the flag that
		// GallerySelectionListener checks before starting another page load.
		CListGalleryView.setLoading(galleryView, false);
	}
	private CListGalleryView galleryView;
}
