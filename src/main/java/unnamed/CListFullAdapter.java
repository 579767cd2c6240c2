/*
 * Binds a list of GalleryEntry items into rows of the list_more_row layout for a CListFullView,
 * giving rows alternating background colors by position. A MessageEntry becomes a plain text row
 * whose tap asks the full view for the next page. Any other entry shows an icon, an HTML title and
 * an optional action button, and tapping the row drills into that entry by loading its children.
 * The adapter reads the same ArrayList it was given, so later changes to that list show up at the
 * next count or bind.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListFullView;

import java.util.ArrayList;

public final class CListFullAdapter extends BaseListAdapter {
    private int rowResourceId;
    private LayoutInflater mInflater;
    BaseActivity activity;
    final CListFullView fullView;
    /**
     * Holds the list passed in as entries and reads it directly; buildItemView casts each element
     * to GalleryEntry, so the list may hold only GalleryEntry objects or nulls.
     */
    ArrayList items;

    public CListFullAdapter(CListFullView fullView, BaseActivity baseActivity, ListPager pager, ArrayList entries) {
        super(baseActivity, pager, entries);
        this.fullView = fullView;
        this.items = entries;
        this.rowResourceId = R.layout.list_more_row;
        this.activity = baseActivity;
        // The inflater is looked up once by the "layout_inflater" service name and reused for
        // every row.
        this.mInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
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
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return (long) i;
    }

    @Override
    public final View buildItemView(int i, View view, ViewGroup viewGroup) {
        int layoutId = this.rowResourceId;
        // A recycled row is bound without reinflating, so each branch below must reset the views
        // it uses; the message branch hides subtitle and arrow, the entry branch hides load_more.
        if (view == null) {
            view = this.mInflater.inflate(layoutId, viewGroup, false);
        }
        GalleryEntry galleryEntry = (GalleryEntry) this.items.get(i);
        // A null entry returns the row unbound, so a recycled row keeps whatever it showed before.
        if (galleryEntry != null) {
            // Odd positions get list_row_odd and even positions get list_row_even; position 3 gets
            // the odd color and position 4 the even one.
            if (i % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.list_row_odd));
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.list_row_even));
            }
            view.setOnTouchListener(new FullViewTouchListener(this, i));
            if (galleryEntry instanceof MessageEntry) {
                TextView f_text_content;
                // While the full view reports loading, a message row is not rebound and its click
                // listener is not replaced.
                if (!CListFullView.isLoading(this.fullView)) {
                    f_text_content = (TextView) view.findViewById(R.id.item_title);
                    f_text_content.setVisibility(View.VISIBLE);
                    f_text_content.setText(Html.fromHtml(galleryEntry.text));
                    view.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
                    view.findViewById(R.id.f_arrow).setVisibility(View.GONE);
                    // Tapping the message row runs FullViewRetryClickListener, which swaps the row
                    // to its load_more view, advances the page and starts the load task.
                    view.setOnClickListener(new FullViewRetryClickListener(this));
                }
            } else {
                view.setClickable(true);
                view.setOnClickListener(new FullViewItemClickListener(this, galleryEntry));
                // load_more is hidden because a recycled row may still show it after a retry tap
                // on a message row.
                view.findViewById(R.id.load_more).setVisibility(View.GONE);
                // An empty iconUrl means no icon; iconUrl itself must not be null, because equals
                // is called on it.
                if (!galleryEntry.iconUrl.equals("")) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.item_icon);
                    this.activity.imageLoader.loadImage(this.activity, galleryEntry.iconUrl, imageView, this.activity.defaultImage, 0, 0, null, 0);
                } else {
                    // A recycled row may still show another entry's icon.
                    ((ImageView) view.findViewById(R.id.item_icon)).setImageDrawable(null);
                }
                // The title is parsed as HTML, so markup in text is rendered rather than shown.
                TextView f_text_content = (TextView) view.findViewById(R.id.item_title);
                f_text_content.setVisibility(View.VISIBLE);
                f_text_content.setText(Html.fromHtml(galleryEntry.text));
                view.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
                Button f_btn_action = (Button) view.findViewById(R.id.item_action);
                // With more than one action the button reads ">>" and opens
                // GroupExpandClickListener; with exactly one it shows that action's text and uses
                // RemoveItemClickListener; with none it is hidden. For example, 3 actions give
                // ">>".
                if (galleryEntry.actions.size() > 1) {
                    f_btn_action.setVisibility(View.VISIBLE);
                    f_btn_action.setText(">>");
                    f_btn_action.setOnClickListener(new GroupExpandClickListener(this, galleryEntry));
                } else if (galleryEntry.actions.size() == 1) {
                    f_btn_action.setVisibility(View.VISIBLE);
                    f_btn_action.setText(((ActionItem) galleryEntry.actions.get(0)).text);
                    f_btn_action.setOnClickListener(new RemoveItemClickListener(this, galleryEntry));
                } else {
                    f_btn_action.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }
}
