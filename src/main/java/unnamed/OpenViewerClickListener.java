/*
 * Click handler that opens ImageViewerActivity with the dialog's source id as the SourceID extra,
 * then finishes the dialog activity so it does not stay beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ImageViewDialogActivity;
import iskuld.com.client993540.ImageViewerActivity;

public final class OpenViewerClickListener implements android.view.View.OnClickListener {
	private ImageViewDialogActivity activity;
	public OpenViewerClickListener(ImageViewDialogActivity a){
		this.activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
