/*
 * Merges a loaded result into the grid's accumulated pages or entries and refreshes the grid view.
 * On refresh both lists are emptied first; a result with pages is used before its entries. Page 1
 * installs a new adapter, while later pages hand the grown list to the existing adapter and notify
 * it. Afterwards loading is cleared, the host activity receives the result and the progress dialog
 * is dismissed.
 */
package unnamed;

import iskuld.com.client993540.view.CListGridView;

import java.util.Iterator;

public final class GridDataUpdater implements Runnable {
    private CListGridView grid;

    public GridDataUpdater(CListGridView cListGridView) {
        this.grid = cListGridView;
    }

    @Override
    public final void run() {
        // Refresh is set by drill-in clicks and cleared by next-page loads, so only a drill-in
        // starts the lists empty.
        if (CListGridView.isRefresh(this.grid)) {
            CListGridView.getPages(this.grid).clear();
            CListGridView.getEntries(this.grid).clear();
        }

        // With both lists empty the header is shown fresh; otherwise only its text is updated, so
        // after a refresh showHeader runs.
        if (CListGridView.getPages(this.grid).size() <= 0 && CListGridView.getEntries(this.grid).size() <= 0) {
            this.grid.showHeader(CListGridView.getResult(this.grid).description);
        } else {
            CListGridView.updateHeader(this.grid, CListGridView.getResult(this.grid).description);
        }

        // Only one kind is appended per result: when pages is non-empty, the result's entries are
        // not read at all.
        if (CListGridView.getResult(this.grid).pages.size() > 0) {
            Iterator it = CListGridView.getResult(this.grid).pages.iterator();
            while (it.hasNext()) {
                CListGridView.getPages(this.grid).add((GalleryPage) it.next());
            }

            // A later page expects the grid to already hold a GridImageAdapter; if the cast or
            // update throws, the exception is caught and the grid keeps its old data.
            if (CListGridView.getPage(this.grid) > 1) {
                try {
                    GridImageAdapter adapter = (GridImageAdapter) CListGridView.getGridView(this.grid).getAdapter();
                    adapter.items = CListGridView.getPages(this.grid);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 builds a new adapter that reads the grid's pages list itself.
                CListGridView.getGridView(this.grid).setAdapter(new GridImageAdapter(this.grid, CListGridView.getHostActivity(this.grid)));
            }

        } else if (CListGridView.getResult(this.grid).entries.size() > 0) {
            Iterator it2 = CListGridView.getResult(this.grid).entries.iterator();
            while (it2.hasNext()) {
                CListGridView.getEntries(this.grid).add((GalleryEntry) it2.next());
            }
            // Same rule for entries, with GridThumbAdapter in place of GridImageAdapter.
            if (CListGridView.getPage(this.grid) > 1) {
                try {
                    GridThumbAdapter adapter = (GridThumbAdapter) CListGridView.getGridView(this.grid).getAdapter();
                    adapter.items = CListGridView.getEntries(this.grid);
                    adapter.notifyDataSetChanged();
                } catch (Exception e2) {
                }
            } else {
                CListGridView.getGridView(this.grid).setAdapter(new GridThumbAdapter(this.grid, CListGridView.getHostActivity(this.grid)));
            }
        }
        // These steps also run when the result had neither pages nor entries, so the spinner
        // closes in that case too.
        CListGridView.setLoading(this.grid, false);
        CListGridView.getHostActivity(this.grid).handleResult(CListGridView.getResult(this.grid));
        CListGridView.getProgressDialog(this.grid).dismiss();
    }
}
