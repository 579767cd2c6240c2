/*
 * Feeds GalleryEntry items to the grid as MyGridImageView cells of the grid's cell size, centered
 * without scaling, loading each entry's image through the activity's image loader. items starts as
 * the grid's entries list, and GridDataUpdater may replace it and notify when later pages arrive.
 * Tapping a cell drills into that entry through GridThumbClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.MyGridImageView;
import iskuld.com.client993540.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter extends BaseAdapter {
    private BaseActivity baseActivity;
    final CListGridView grid;
    /**
     * Starts as the list returned by getEntries and is replaced by GridDataUpdater for pages after
     * the first.
     */
    ArrayList items;

    GridThumbAdapter(CListGridView cListGridView, BaseActivity baseActivity) {
        this.grid = cListGridView;
        this.items = CListGridView.getEntries(cListGridView);
        this.baseActivity = baseActivity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MyGridImageView myGridImageView = null;
        // A null entry binds nothing and yields the given view.
        if (((GalleryEntry) this.items.get(i)) == null) {
            return view;
        }
        // A new cell gets square layout params of the cell size; a recycled view is cast to
        // MyGridImageView, so only cells made here may be handed back.
        if (view == null) {
            myGridImageView = new MyGridImageView(this.baseActivity, true);
            myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)));
            myGridImageView.setAdjustViewBounds(false);
            myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            myGridImageView = (MyGridImageView) view;
        }
        GalleryEntry galleryEntry = (GalleryEntry) this.items.get(i);
        // Unlike GridImageAdapter, the height passed to both buildImageUrl and the loader is 0, so
        // a cell size of 120 gives width 120 and height 0.
        this.baseActivity.imageLoader.loadImage(this.baseActivity, AppLog.buildImageUrl(this.baseActivity, galleryEntry.imageUrl, CListGridView.getCellSize(this.grid), 0), myGridImageView, this.baseActivity.defaultImage, CListGridView.getCellSize(this.grid), 0, null, 0);
        myGridImageView.setClickable(true);
        // The listener is replaced on every bind so a recycled cell drills into its current entry.
        myGridImageView.setOnClickListener(new GridThumbClickListener(this, galleryEntry));
        return myGridImageView;
    }
}
