/*
 * Gesture listener for a relative layout. On touch down it marks the layout as touched when both
 * swipe and scroll are enabled. On scroll it reports the gesture as handled only for a nearly
 * horizontal drag to the right.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import iskuld.com.client993540.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private LayoutRelative touchedView;

    public SwipeGestureListener(LayoutRelative layout)
    {
        this.touchedView = layout;
    }

    @Override
    public final boolean onDown(MotionEvent event)
    {
        if (this.touchedView.swipeEnabled && this.touchedView.scrollEnabled)
        {
            LayoutRelative.setTouched(this.touchedView, true);
        }

        // The superclass returns false here, so the down event is not reported as consumed.
        return super.onDown(event);
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY)
    {
        boolean handled = false;

        if (start != null && current != null && this.touchedView.swipeEnabled && this.touchedView.scrollEnabled)
        {
            if (!LayoutRelative.isTouched(this.touchedView) && LayoutRelative.getScrollHandler(this.touchedView) != null)
            {
                LayoutRelative.getScrollHandler(this.touchedView);
            }
            // a nearly horizontal swipe towards the right
            if ((start.getX() - current.getX() < 0.0F) && (Math.abs(start.getY() - current.getY()) < 6F))
            {
                // For a drag from x 100 to x 140, start minus current is -40, which is below zero.
                // A vertical drift of 5 passes the under-6 test, while a drift of 6 or more leaves
                // the result false.
                handled = true;
            }
        }

        return handled;
    }
}
