/*
 * Feeds GalleryPage items to the grid as square MyGridImageView cells sized by the grid's cell
 * size, loading each page's image through the activity's image loader. items starts as the grid's
 * pages list, and GridDataUpdater may replace it and call notifyDataSetChanged when later pages
 * arrive. Tapping a cell goes to GridPageClickListener with that page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.MyGridImageView;
import iskuld.com.client993540.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    private CListGridView grid;
    /**
     * Starts as the list returned by getPages and is replaced by GridDataUpdater for pages after
     * the first.
     */
    ArrayList items;
    BaseActivity baseActivity;

    GridImageAdapter(CListGridView cListGridView, BaseActivity baseActivity) {
        this.grid = cListGridView;
        this.items = CListGridView.getPages(cListGridView);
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
        // Ids are positions, not page identities.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MyGridImageView myGridImageView = null;
        GalleryPage galleryPage = (GalleryPage) this.items.get(i);
        // A cell is built only when there is no recycled view to reuse. A null page binds nothing
        // and yields the given view.
        if (galleryPage == null) {
            return view;
        }
        // A new cell gets square layout params of the cell size, so a cell size of 120 gives 120
        // by 120; a recycled view is cast to MyGridImageView, so the grid must hand back only
        // cells made here.
        if (view == null) {
            myGridImageView = new MyGridImageView(this.baseActivity, true);
            myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)));
            myGridImageView.setAdjustViewBounds(false);
        } else {
            myGridImageView = (MyGridImageView) view;
        }
        // The image URL and the loader both use the cell size for width and height, so the
        // requested image matches the cell.
        this.baseActivity.imageLoader.loadImage(this.baseActivity, AppLog.buildImageUrl(this.baseActivity, galleryPage.imageUrl, CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)), myGridImageView, this.baseActivity.defaultImage, CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid), null, 0);
        myGridImageView.setClickable(true);
        // The listener is replaced on every bind so a recycled cell opens its current page and not
        // the one it showed before.
        myGridImageView.setOnClickListener(new GridPageClickListener(this, galleryPage));
        return myGridImageView;
    }
}
