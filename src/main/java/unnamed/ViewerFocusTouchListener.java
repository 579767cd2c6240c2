/*
 * Touch listener for the image viewer that shows the control panel on every touch event. On down
 * and up it gives the touched view focus if it lacks it. Returning false leaves the event for the
 * view to handle.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerFocusTouchListener(ImageViewerActivity a){
		this.activity = a;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

    	activity.controlPanel.show();
    	
        switch (event.getAction())
        {
        	case MotionEvent.ACTION_DOWN:
        		if (!v.hasFocus()) v.requestFocus();
        		break;
        	case MotionEvent.ACTION_UP:
        		if (!v.hasFocus()) v.requestFocus();
        		break;
        	default:
        		break;
        }
        
        return false;
    }

}
