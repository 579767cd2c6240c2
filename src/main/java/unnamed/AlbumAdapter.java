/*
 * Feeds the album strip from the album item list held by WeShopAlbumView, reading that list again
 * on every call so the rows follow its current contents. Each row is an inflated album_strip_item
 * that keeps its image view in the view tag. Type 1 items load their image by id, and each bound
 * row gets a listener that removes the item at its position when tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
  final WeShopAlbumView albumView;

  public AlbumAdapter(WeShopAlbumView paramWeShopAlbumView) {
    this.albumView = paramWeShopAlbumView;
  }

  @Override
  public final Object getItem(int paramInt) {
    return (AlbumItem) WeShopAlbumView.getAlbumItems(this.albumView).get(paramInt);
  }

  @Override
  public final int getCount() {
    // Reports one fewer than the list size, so the last entry of the list never gets a row: with 4
    // items, only rows 0 to 2 are shown.
    return WeShopAlbumView.getAlbumItems(this.albumView).size() - 1;
  }
  
  @Override
  public final long getItemId(int paramInt) {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    AlbumItem albumItem = (AlbumItem) WeShopAlbumView.getAlbumItems(this.albumView).get(paramInt);
    if (albumItem != null) {
      ImageView localImageView;
      // A recycled view is reused only if its tag holds the image view set below. Otherwise a new
      // row is inflated and tagged.
      if ((paramView == null) || (paramView.getTag() == null)) {
        paramView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.album_strip_item, null);
        localImageView = (ImageView)paramView.findViewById(R.id.item_image);
        paramView.setTag(localImageView);
      } else {
        localImageView = (ImageView)paramView.getTag();
      }
      if (albumItem.type == 1) {
        WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + albumItem.id, localImageView, null, 0, 0, null, 5);
      }
      paramView.setOnClickListener(new AlbumItemRemoveClickListener(this, paramInt));
    }
    return paramView;
  }
}
