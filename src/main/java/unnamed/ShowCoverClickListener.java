/*
 * Switches the owner activity from the album view back to the album cover list. It clears the
 * content container, builds a full-size WeShopAlbumCoverView, and passes it the album view's
 * current picture selection. It then adds the cover view and sets the activity title to
 * my_shop_photo_send.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAlbumCoverView;
import iskuld.com.client993540.view.WeShopAlbumView;

public final class ShowCoverClickListener implements View.OnClickListener {
    private WeShopAlbumView view;

    public ShowCoverClickListener(WeShopAlbumView view){
        this.view = view;
    }

    public final void onClick(View paramView) {
        // Clearing before adding leaves the cover view as the container's only child. The selected
        // pictures are handed over so that the choice made in the album view carries over.
        WeShopAlbumView.getOwnerActivity(view).contentContainer.removeAllViews();
        WeShopAlbumCoverView localWeShopAlbumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getOwnerActivity(view));
        // The cover view fills the container.
        localWeShopAlbumCoverView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        localWeShopAlbumCoverView.showAlbums(WeShopAlbumView.getOwnerActivity(view), WeShopAlbumView.getSelectedPictures(view));
        WeShopAlbumView.getOwnerActivity(view).contentContainer.addView(localWeShopAlbumCoverView);
        WeShopAlbumView.getOwnerActivity(view).setTitleText(WeShopAlbumView.getOwnerActivity(view).getString(R.string.my_shop_photo_send));
    }
}
