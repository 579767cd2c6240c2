/*
 * Adapts the album's picture ids to a grid with the camera cell at position 0, so grid position p
 * shows selectedIds entry p - 1. Tapping a picture toggles its checked flag and adds or removes
 * the matching AlbumItem in the album view's picked list, then refreshes both this grid and the
 * thumbnail strip. That picked list keeps one trailing entry that is not a pick, so its count is
 * its size minus one.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAlbumCoverView;
import iskuld.com.client993540.view.WeShopAlbumView;

/**
 * The album grid: the camera cell first, then the album's pictures. A tap on a picture picks it
 * into the selection strip (at most 9) or, when picked, takes it out again.
 */
public final class CameraOwner extends BaseAdapter {
    final WeShopAlbumView albumView;

    public CameraOwner(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public int getCount() {
        // One more than the ids, for the camera cell: with 4 ids the grid has 5 cells.
        return WeShopAlbumView.getSelection(albumView).selectedIds.size() + 1;
    }

    public Object getItem(int position) {
        return position == 0 ? null : WeShopAlbumView.getSelection(albumView).selectedIds.get(position - 1);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Converts 72 dp to pixels, so at density 2.0 each cell is 144 px square.
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
        if (position == 0) {
            TextView camera = new TextView(parent.getContext());
            camera.setText(R.string.album_camera);
            camera.setBackgroundColor(Color.LTGRAY);
            camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
            camera.setOnClickListener(new CameraCaptureClickListener2(this));
            return camera;
        }
        final WeShopAlbumView.Selection selection = WeShopAlbumView.getSelection(albumView);
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(6, 6, 6, 6);
        // Checked pictures get a blue frame from the 6 px padding.
        image.setBackgroundColor(selection.checked.get(position - 1) ? Color.BLUE : Color.TRANSPARENT);
        image.setContentDescription("Picture " + position);
        WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
                "" + selection.selectedIds.get(position - 1), image, null, 0, 0, null, 5);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String id = "" + selection.selectedIds.get(position - 1);
                java.util.List items = WeShopAlbumView.getAlbumItems(albumView);
                if (selection.checked.get(position - 1)) {
                    // Stops before the trailing entry, which is never a pick.
                    for (int i = 0; i < items.size() - 1; i++) {
                        if (id.equals(((AlbumItem) items.get(i)).id)) {
                            items.remove(i);
                        }
                    }
                    selection.checked.set(position - 1, false);
                } else if (items.size() >= 10) {
                    WeShopAlbumView.getWarningView(albumView).startAnimation(WeShopAlbumView.getShakeAnimation(albumView));
                    return;
                } else {
                    // Inserts before the trailing entry: from one entry (no picks) the new item
                    // lands at index 0 and the count becomes 1.
                    items.add(items.size() - 1, new AlbumItem(1, id, WeShopAlbumCoverView.picturePath(v.getContext(), id)));
                    selection.checked.set(position - 1, true);
                }
                // The count and the strip are refreshed after every change, and this grid redraws
                // to show the new frame.
                WeShopAlbumView.setCount(albumView, items.size() - 1);
                notifyDataSetChanged();
                WeShopAlbumView.getThumbAdapter(albumView).notifyDataSetChanged();
            }
        });
        return image;
    }
}
