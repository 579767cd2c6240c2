/*
 * Sets the paged gallery's touch flag in the page layout's shared list while a finger is down or
 * moving and clears it on release; AutoPlayRunnable also clears it before each automatic step.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

final class PagedGalleryTouchListener implements View.OnTouchListener {
    private PagedGalleryLayout owner;

    PagedGalleryTouchListener(PagedGalleryLayout owner,
            ModulePageLayout layout) {
        this.owner = owner;
    }

    /**
     * Cancel and any other action leave the flag as it was.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ModulePageLayout.getTouchStates(owner.layout).set(owner.index, false);
        }
        // 总是返回false，为了使点击事件也同时产生
        return false;
    }
}
