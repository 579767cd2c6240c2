/*
 * Returns the album view's selected pictures to the caller. They go into a new Intent as the
 * parcelable list extra "SelectedPics", the owner activity's result is set to 50000 with that
 * Intent, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.view.WeShopAlbumView;

public final class SubmitSelectionClickListener implements View.OnClickListener {
    private WeShopAlbumView view;

    public SubmitSelectionClickListener(WeShopAlbumView view) {
        this.view = view;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent();
        localIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPictures(view));
        WeShopAlbumView.getOwnerActivity(view).setResult(50000, localIntent);
        WeShopAlbumView.getOwnerActivity(view).finish();
    }
}
