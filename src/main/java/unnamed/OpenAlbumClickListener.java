/*
 * Replaces whatever the activity's content container holds with a full-size WeShopAlbumView. That
 * view shows the album at the captured position, together with the selection held by the cover
 * view. The position is fixed when the listener is created, which is why the adapter makes a new
 * one on every row bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import iskuld.com.client993540.view.WeShopAlbumCoverView;
import iskuld.com.client993540.view.WeShopAlbumView;

final class OpenAlbumClickListener implements View.OnClickListener
{
    private AlbumCoverListAdapter adapter;
	private int position;

	OpenAlbumClickListener(AlbumCoverListAdapter paramAlbumCoverListAdapter, int paramInt)
	{
        this.adapter = paramAlbumCoverListAdapter;
        this.position = paramInt;
	}

	public final void onClick(View paramView) {
        // Clearing first leaves the album view as the container's only child, so it replaces the
        // cover list instead of stacking under it.
        adapter.activity.contentContainer.removeAllViews();
        WeShopAlbumView localWeShopAlbumView = new WeShopAlbumView(adapter.activity);
        localWeShopAlbumView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        localWeShopAlbumView.showAlbum(adapter.activity, (Album)adapter.albums.get(this.position), WeShopAlbumCoverView.getSelection(adapter.view));
        adapter.activity.contentContainer.addView(localWeShopAlbumView);
    }
}
