package unnamed;

import iskuld.com.client993540.component.ModulePageLayout;

import java.util.ArrayList;

/*
*  自动轮播
*/
public final class AutoPlayRunnable implements Runnable {
    private ModulePageLayout layout;
    private ArrayList items;
    private PagedGalleryLayout pageView;

    public AutoPlayRunnable(ModulePageLayout layout,
            PagedGalleryLayout pageView, ArrayList items) {
        this.layout = layout;
        this.pageView = pageView;
        this.items = items;
    }

    /**
     * Sleeps 3 s before each step, until it is interrupted.
     */
    public void run() {
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            // Clears this gallery's touch flag before every step.
            ModulePageLayout.getTouchStates(layout).set(
                    pageView.index, false);
            int now = pageView.gallery.getSelectedItemPosition();
            // When backward is true the gallery steps backward. Direction flips at position 0
            // going back and at the last item going forward, so the gallery sweeps back and forth.
            if (pageView.backward) {
                pageView.gallery.scrollToPrevious();
                if (now <= 0)
                    pageView.backward = !pageView.backward;
            } else {
                pageView.gallery.scrollToNext();
                if (now >= items.size() - 1)
                    pageView.backward = !pageView.backward;
            }
        }
    }

}
