/*
 * Drills into a tapped entry row: the full view is reset to page 1, the request's parentId becomes
 * the entry's id, refresh is set so old rows are replaced, loading is shown, and only then is the
 * load task started on a new thread so it reads the new state.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListFullView;

final class FullViewItemClickListener implements View.OnClickListener {

    private GalleryEntry item;
    private CListFullAdapter owner;

    FullViewItemClickListener(CListFullAdapter listFullAdapter, GalleryEntry galleryEntry) {
        this.owner = listFullAdapter;
        this.item = galleryEntry;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setPage(this.owner.fullView, 1);
        CListFullView.getRequest(this.owner.fullView).parentId = this.item.id;
        CListFullView.setRefresh(this.owner.fullView, true);
        CListFullView.showLoading(this.owner.fullView);
        new Thread(CListFullView.getLoadTask(this.owner.fullView)).start();
    }
}
