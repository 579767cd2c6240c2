/*
 * On each selection in the paged gallery, moves the page dots to the new position and sets that
 * gallery's first-item flag in the page layout: true for position 0 and false for every other
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.component.ModulePageLayout;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private PagedGalleryLayout pageView;
    private ModulePageLayout layout;

    public SpinnerSelectListener(ModulePageLayout layout,
            PagedGalleryLayout pageView) {
        this.pageView = pageView;
        this.layout = layout;
    }

    /**
     * The layout given here must be the one the gallery registered with, since pageView.index
     * points into that layout's list.
     */
    public void onItemSelected(AdapterView parent, View view, int position,
            long id) {
        pageView.setPage(position);
        if (position == 0) {
            ModulePageLayout.getFirstItemStates(layout)
                    .set(pageView.index, true);
        } else {
            ModulePageLayout.getFirstItemStates(layout).set(pageView.index, false);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
