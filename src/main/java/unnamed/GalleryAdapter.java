/*
 * Feeds a Gallery with one square ImageView per GalleryPage, as wide and as tall as the screen
 * width. It loads each picture at that size through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's pictures, one a screen wide. */
public final class GalleryAdapter extends BaseAdapter {
    /**
     * Every element must be a GalleryPage, since getView casts it.
     */
    ArrayList pages;
    private final BaseActivity activity;

    public GalleryAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.pages = CListGalleryView.getPages(galleryView);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object getItem(int i) {
        return pages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ImageView image = view == null ? new ImageView(activity) : (ImageView) view;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is used for both sides, so a 1080-pixel display gives a 1080 by 1080 cell.
        image.setLayoutParams(new Gallery.LayoutParams(width, width));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The request URL is built from the page's image URL and the cell size, and the loader is
        // given the same size.
        activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, ((GalleryPage) pages.get(i)).imageUrl,
                width, width), image, activity.defaultImage, width, width, null, 0);
        return image;
    }
}
