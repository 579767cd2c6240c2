/*
 * Keeps the owning gallery's first-item flag in the page layout current: on each selection the
 * flag at the gallery's slot is set true for position 0 and false for any other position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
    private GalleryLayout owner;

    GallerySelectListener(GalleryLayout owner, ModulePageLayout layout) {
        this.owner = owner;
    }

    /**
     * The slot at owner.index already exists, because the gallery's constructor appends it before
     * it registers this listener.
     */
    public void onItemSelected(AdapterView parent, View view,
            int position, long id) {
        if (position == 0) {
            ModulePageLayout.getFirstItemStates(owner.layout).set(
                    owner.index, true);
        } else {
            ModulePageLayout.getFirstItemStates(owner.layout)
                    .set(owner.index, false);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
