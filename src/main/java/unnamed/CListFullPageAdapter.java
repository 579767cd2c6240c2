/*
 * Builds each row of the full picture list from a GalleryPage. A LoadingFooter entry becomes a
 * tap-to-load-more row. Any other page shows its image and, when it has actions, a button for the
 * first of them that hands the adapter, action and page to RemoveItemClickListener2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListFullView;

import java.util.ArrayList;

/**
 * The full list of pictures, the twin of CListFullAdapter: a row a picture with its first action;
 * the load-more row (LoadingFooter) loads the next page.
 */
public final class CListFullPageAdapter extends BaseListAdapter {
    final CListFullView fullView;
    /**
     * Holds the same screen as the inherited activity field.
     */
    final BaseActivity activity;

    public CListFullPageAdapter(CListFullView fullView, BaseActivity activity, ListPager pager, ArrayList pages) {
        super(activity, pager, pages);
        this.fullView = fullView;
        this.activity = activity;
    }

    @Override
    protected View buildItemView(int i, View view, ViewGroup parent) {
        // A fresh row is inflated every time, so convertView is never reused and no state carries
        // over between rows.
        view = LayoutInflater.from(activity).inflate(R.layout.list_more_row, parent, false);
        GalleryPage page = (GalleryPage) getItem(i);
        view.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        if (page instanceof LoadingFooter) {
            ((android.widget.TextView) view.findViewById(R.id.item_title)).setText(R.string.list_more);
            view.setOnClickListener(new LoadRetryClickListener(this));
            // The footer returns here, before any image or action is set.
            return view;
        }
        activity.imageLoader.loadImage(activity, page.imageUrl, (ImageView) view.findViewById(R.id.item_icon),
                activity.defaultImage, 0, 0, null, 0);
        // Pages without actions leave the action button as the layout inflates it.
        if (page.actions.size() > 0) {
            ActionItem action = (ActionItem) page.actions.get(0);
            Button button = (Button) view.findViewById(R.id.item_action);
            button.setVisibility(View.VISIBLE);
            button.setText(action.text);
            button.setOnClickListener(new RemoveItemClickListener2(this, action, page));
        }
        return view;
    }
}
