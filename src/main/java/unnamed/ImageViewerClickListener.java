/*
 * Dialog button handler that opens the image viewer screen for one source id, passed on as the
 * "SourceID" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.ImageViewerActivity;

public final class ImageViewerClickListener implements
        DialogInterface.OnClickListener {
    /**
     * The viewer is started from this activity, so it stacks on top and the dialog's owner stays
     * open beneath it.
     */
    private Activity activity;
    private String sourceId;

    public ImageViewerClickListener(Activity a, String id) {
        super();
        activity = a;
        sourceId = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(activity, ImageViewerActivity.class);
        i.putExtra("SourceID", sourceId);
        activity.startActivity(i);
    }

}
