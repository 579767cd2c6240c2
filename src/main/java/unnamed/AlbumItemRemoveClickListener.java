/*
 * Removes one album item when its row is tapped. It first unchecks a matching picture in the
 * shared selection, then removes the item and refreshes the count text and the thumbnail adapter.
 * The position is fixed when the row is bound, so it indexes the album list as it stood at that
 * moment.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopAlbumView;

final class AlbumItemRemoveClickListener implements View.OnClickListener {
  private AlbumAdapter adapter;
  private int position;

  AlbumItemRemoveClickListener(AlbumAdapter paramAlbumAdapter, int paramInt) {
    this.adapter = paramAlbumAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView) {
    // The item is read here, before the removal below, because the match needs its id. Only type 1
    // items are matched against the selection.
    if (((AlbumItem) WeShopAlbumView.getAlbumItems(this.adapter.albumView).get(this.position)).type == 1) {
      // Uncheck the removed picture in the selection list
      for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.albumView).selectedIds.size(); ++i) {
        String selectedId = "" + WeShopAlbumView.getSelection(this.adapter.albumView).selectedIds.get(i);
        if (selectedId.equals(((AlbumItem) WeShopAlbumView.getAlbumItems(this.adapter.albumView).get(this.position)).id)) {
          // checked is indexed in step with selectedIds, so the same i unchecks the matching
          // entry.
          WeShopAlbumView.getSelection(this.adapter.albumView).checked.set(i, false);
        }
      }
      WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
    WeShopAlbumView.getAlbumItems(this.adapter.albumView).remove(this.position);
    WeShopAlbumView.setCount(this.adapter.albumView, this.adapter.getCount());
    // Shows the adapter count out of nine. A list of 4 items drops to 3, getCount then gives 2,
    // and the text reads 2/9.
    WeShopAlbumView.getCountView(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
    WeShopAlbumView.getThumbAdapter(this.adapter.albumView).notifyDataSetChanged();
  }
}
