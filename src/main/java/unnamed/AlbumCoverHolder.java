/*
 * Keeps the cover image and title views of one album row so that a recycled row skips repeated
 * lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
    ImageView coverImage;
    TextView titleView;
    AlbumCoverHolder(WeShopAlbumCoverView view) {
    }
}
