/*
 * Touch listener for HTML mode. When settings.hideMenuOnTouch is set and the menu bar is showing,
 * a touch hides the menu bar and brings back the scroll bar and its track. On down and up it gives
 * the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

final class HtmlControlsTouchListener implements View.OnTouchListener {
	private WebViewSetupRunnable holder;

	HtmlControlsTouchListener(WebViewSetupRunnable holder)
	{
		this.holder = holder;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

    	if(holder.outer.activity.settings.hideMenuOnTouch && (HtmlModeActivity.getMenuBar(holder.outer.activity).getVisibility()==View.VISIBLE))
    	{
			HtmlModeActivity.getMenuBar(holder.outer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getScrollBar(holder.outer.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getScrollBarTrack(holder.outer.activity).setVisibility(View.VISIBLE);
    	}
    	
    	{
        	switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		if (!v.hasFocus())
        			v.requestFocus();
        		break;
        		
        	case MotionEvent.ACTION_UP:
        		if (!v.hasFocus())
        			v.requestFocus();
        		break;
        		
        	default:
        		break;
        	}
    	}
    	
        // Returning false leaves the event for the view's own handling.
        return false;
    }

}
