/*
 * Highlights the selected grid cell with list_row_selected and puts a background color back on the
 * previously highlighted cell when the selection moves or clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGridView;

public final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private View lastSelectedView;
    private int lastColor;
    private CListGridView grid;

    public GridItemSelectedListener(CListGridView cListGridView) {
        this.grid = cListGridView;
        this.lastColor = 0;
        this.lastSelectedView = null;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            if (this.lastSelectedView != null) {
                this.lastSelectedView.setBackgroundColor(this.lastColor);
            }
            // The color put back is list_row_odd from the grid's resources, not the cell's earlier
            // background; before the first selection lastColor is 0 and no view is held.
            this.lastColor = this.grid.getResources().getColor(R.color.list_row_odd);
            this.lastSelectedView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.list_row_selected));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // The cell stays held after restoring, so a later selection restores it again.
        if (this.lastSelectedView != null) {
            this.lastSelectedView.setBackgroundColor(this.lastColor);
        }
    }
}
