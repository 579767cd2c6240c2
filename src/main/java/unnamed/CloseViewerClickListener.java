/*
 * Click handler that closes the image viewer activity it was built with, by finishing that
 * activity on any click.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.ImageViewerActivity;

public final class CloseViewerClickListener implements android.view.View.OnClickListener {
	private ImageViewerActivity activity;
	public CloseViewerClickListener(ImageViewerActivity a){
		 this.activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
