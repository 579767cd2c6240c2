/*
 * Shows the image viewer's control panel on every touch event, and returns false so the view still
 * gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity a){
		this.activity = a;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

    	activity.controlPanel.show();
    	
    	return false;
    }

}
