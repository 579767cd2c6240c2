/*
 * Drills into a tapped thumbnail: the grid goes back to page 1, the request's parentId becomes the
 * entry's id and refresh is set so GridDataUpdater clears old items. The progress dialog is shown,
 * and the load task starts on a new thread only after this state is set.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGridView;

final class GridThumbClickListener implements View.OnClickListener {

    private GalleryEntry item;
    private GridThumbAdapter adapter;

    GridThumbClickListener(GridThumbAdapter gridThumbAdapter, GalleryEntry galleryEntry) {
        this.adapter = gridThumbAdapter;
        this.item = galleryEntry;
    }

    @Override
    public final void onClick(View view) {

        CListGridView.setPage(this.adapter.grid, 1);
        CListGridView.getRequest(this.adapter.grid).parentId = this.item.id;
        CListGridView.setRefresh(this.adapter.grid, true);

        CListGridView.getProgressDialog(this.adapter.grid).show();
        new Thread(CListGridView.getLoadTask(this.adapter.grid)).start();
    }
}
