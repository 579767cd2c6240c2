/*
 * Runs on its own thread and moves the product gallery through its images back and forth between
 * the first and the last. The reverse flag on the page holds the current direction from one step
 * to the next.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

/**
 * Steps the gallery until it is interrupted.
 */
public final class AutoScrollRunnable2
        implements Runnable
{

    public AutoScrollRunnable2(WeShopDetailPageView view)
    {
        detailView = view;
    }

    // Steps the gallery every 3 seconds, turning direction at either end.
    @Override
    public final void run()
    {
        do
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch(InterruptedException interruptedexception)
            {
                // Interrupting the thread is the only way out of the loop, and returning ends the
                // thread.
                return;
            }
            // The position is read before the step, so the ends are judged by where the gallery
            // was before it moved.
            int i = WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition();
            WeShopDetailPageView.setAutoScrolling(detailView, false);
            if(WeShopDetailPageView.isReverse(detailView))
            {
                WeShopDetailPageView.getGallery(detailView).selectPrevious();
                if(i <= 0)
                    WeShopDetailPageView.setReverse(detailView, !WeShopDetailPageView.isReverse(detailView));
                continue;
            }
            WeShopDetailPageView.getGallery(detailView).selectNext();
            // Trace with 4 images: going forward the steps start at positions 0, 1 and 2, and the
            // step that starts at 3 flips the direction, because 3 is not below 3. Going backward,
            // the step that starts at 0 flips it back.
            if(i < -1 + WeShopDetailPageView.getProductData(detailView).detail.imageUrls.size())
                continue;
            WeShopDetailPageView.setReverse(detailView, !WeShopDetailPageView.isReverse(detailView));
        } while(true);
    }

    private WeShopDetailPageView detailView;
}
