/*
 * Marks the owning gallery as touched in the page layout's shared touch list while a finger is
 * down or moving, and clears the mark when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
    private GalleryLayout owner;

    GalleryTouchListener(GalleryLayout owner, ModulePageLayout layout) {
        this.owner = owner;
    }

    /**
     * ACTION_CANCEL and any other action leave the flag as it was; only down, move and up change
     * it.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            ModulePageLayout.getTouchStates(owner.layout)
                    .set(owner.index, true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ModulePageLayout.getTouchStates(owner.layout)
                    .set(owner.index, false);
        }
        // 总是返回false，为了使点击事件也同时产生
        return false;
    }
}
