/*
 * Closes the album view's owner activity with result code 50000 and an empty Intent, so the caller
 * gets no picture list; SubmitSelectionClickListener sends the same code with one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.view.WeShopAlbumView;

public final class CancelAlbumClickListener implements View.OnClickListener {
    private WeShopAlbumView view;

    public CancelAlbumClickListener(WeShopAlbumView view) {
        this.view = view;
    }

    public final void onClick(View paramView)
    {
        WeShopAlbumView.getOwnerActivity(view).setResult(50000, new Intent());
        WeShopAlbumView.getOwnerActivity(view).finish();
    }
}
