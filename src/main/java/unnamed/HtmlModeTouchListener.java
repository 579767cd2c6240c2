/*
 * Drag handler for a view in HTML mode that keeps its state in fields on HtmlModeActivity. On down
 * it records the start Y, clears the consumed flag and marks the touch active. On move it drags
 * this view and the scroll bar together vertically. On up it shows the menu bar, hiding the scroll
 * bar and track, only if no drag consumed the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

final class HtmlModeTouchListener implements View.OnTouchListener {
	private WebViewSetupRunnable holder;

	HtmlModeTouchListener(WebViewSetupRunnable holder)
	{
		this.holder = holder;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

    	{
        	switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		// Raw screen Y is used because the view itself moves during the drag, which would
        		// shift any view-relative Y.
        		HtmlModeActivity.setDragStartY(holder.outer.activity, (int)event.getRawY());
        		HtmlModeActivity.setTouchConsumed(holder.outer.activity, false);
        		HtmlModeActivity.setTouchActive(holder.outer.activity, true);
        		
        		break;
        		
        	case MotionEvent.ACTION_UP:
        		if (!HtmlModeActivity.isTouchConsumed(holder.outer.activity))
        		{
        			if(HtmlModeActivity.getMenuBar(holder.outer.activity).getVisibility() != View.VISIBLE)
        			{
        				HtmlModeActivity.getMenuBar(holder.outer.activity).setVisibility(View.VISIBLE);
        				HtmlModeActivity.getScrollBar(holder.outer.activity).setVisibility(View.GONE);
        				HtmlModeActivity.getScrollBarTrack(holder.outer.activity).setVisibility(View.GONE);
        			}
        		}
        		HtmlModeActivity.setTouchActive(holder.outer.activity, false);
        		break;
        		
        	case MotionEvent.ACTION_MOVE:
        		// The offset is measured from the last applied position, because the start Y is
        		// reset after each accepted move.
        		int offset = (int)event.getRawY() - HtmlModeActivity.getDragStartY(holder.outer.activity);
        		int nl, nt, nr, nb;
        		nl=HtmlModeActivity.getScrollBar(holder.outer.activity).getLeft();
        		nt=v.getTop() + offset;
        		nr=HtmlModeActivity.getScrollBar(holder.outer.activity).getRight();
        		nb=v.getBottom() + offset;
        		
        		// With dragging disabled the move changes nothing and the consumed flag stays
        		// false, so the up event still opens the menu.
        		if (!HtmlModeActivity.isDragEnabled(holder.outer.activity))
        			break;
        		
        		// Moves of 5 pixels or less are ignored and don't mark the touch consumed; e.g. a
        		// 3-pixel jitter still counts as a tap.
        		if ((Math.abs(nt-v.getTop())>5) || (Math.abs(nb-v.getBottom())>5))
        		{
        			// Clamp to 0 at the top and to getDragLimit at the bottom, keeping the height;
        			// e.g. top 10 with offset -30 gives -20, which becomes 0 to height.
        			if (nt<0)
        			{
        				nt=0;
        				nb=nt+v.getHeight();
        			}
        			if (nb>HtmlModeActivity.getDragLimit(holder.outer.activity))
        			{
        				nb=HtmlModeActivity.getDragLimit(holder.outer.activity);
        				nt=nb-v.getHeight();
        			}
        			v.layout(v.getLeft(), nt, v.getRight(), nb);
        			// The scroll bar keeps its own left and right edges but takes the same top and
        			// bottom as the dragged view.
        			HtmlModeActivity.getScrollBar(holder.outer.activity).layout(nl, nt, nr, nb);
        			HtmlModeActivity.setDragStartY(holder.outer.activity, (int)event.getRawY());
        			HtmlModeActivity.setTouchConsumed(holder.outer.activity, true);
        		}
        		
        		break;
        		
        	default:
        		break;
        	}
    	}
    	
        return false;
    }

}
