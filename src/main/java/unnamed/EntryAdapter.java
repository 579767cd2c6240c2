/*
 * Feeds a Gallery with one TextView per entry, each as wide as the screen, showing the entry's
 * text rendered from HTML. The entry list is read from the gallery view once, at construction.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's entries, one a screen wide, each its text. */
public final class EntryAdapter extends BaseAdapter {
    /**
     * Every element must be a GalleryEntry, since getView casts it.
     */
    ArrayList entries;
    private final BaseActivity activity;

    public EntryAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.entries = CListGalleryView.getEntries(galleryView);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled view is cast back to TextView, which holds because this adapter only creates
        // TextViews.
        TextView text = view == null ? new TextView(activity) : (TextView) view;
        // The full display width in pixels makes one entry fill the screen, and the height wraps
        // the text.
        text.setLayoutParams(new Gallery.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,
                Gallery.LayoutParams.WRAP_CONTENT));
        text.setText(Html.fromHtml(((GalleryEntry) entries.get(i)).text));
        return text;
    }
}
