/*
 * On onComplete, passes the grid's current result to the host activity's handleResult, reading the
 * result at the moment of the call.
 */
package unnamed;

import iskuld.com.client993540.view.CListGridView;

public final class GridDataCallback implements ActionCallback {
    private CListGridView grid;

    public GridDataCallback(CListGridView cListGridView) {
        this.grid = cListGridView;
    }

    @Override
    public final void onComplete() {
        CListGridView.getHostActivity(this.grid).handleResult(CListGridView.getResult(this.grid));
    }
}
