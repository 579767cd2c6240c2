/*
 * Adapter for main's action list. Each row shows an item's text and an icon fetched through the
 * activity's image loader, with the URL's 32x32 size token swapped for one that matches the screen
 * density. In mode 26 every row opens its item, and a row with action 250 can show the badge
 * count. In any other mode the last position becomes an Options row that opens OptionListActivity.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

import java.util.ArrayList;

public final class MainListAdapter extends BaseAdapter {
    /**
     * Read by the click listeners this adapter creates.
     */
    final main activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public MainListAdapter(main argActivity, Context contextArg, ArrayList itemsArg) {
        activity = argActivity;
        context = contextArg;
        items = itemsArg;
        inflater = (LayoutInflater) contextArg.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        String imageSize;

        ActionItem item = (ActionItem) items.get(position);
        ListHolder holder;
        View selected;

        // A new row is built when there is no recycled view or it carries no tag. A tag of another
        // type also gets a new row, because its holder fields would not exist.
        if (view == null || view.getTag() == null) {
            holder = new ListHolder(MainListAdapter.this);
            selected = inflater.inflate(R.layout.main_list_item, null);
            selected.findViewById(R.id.MainListItem);
            holder.icon = (ImageView) selected.findViewById(R.id.icon);
            holder.title = (TextView) selected.findViewById(R.id.title);
            holder.subtitle = (TextView) selected.findViewById(R.id.subtitle);
            // Tagging the holder lets a later bind of this recycled row skip the lookups.
            selected.setTag(holder);
        } else if (view.getTag() instanceof ListHolder) {
            holder = (ListHolder) (view.getTag());
            selected = view;
        } else {
            holder = new ListHolder(MainListAdapter.this);
            selected = inflater.inflate(R.layout.main_list_item, null);
            selected.findViewById(R.id.MainListItem);
            holder.icon = (ImageView) selected.findViewById(R.id.icon);
            holder.title = (TextView) selected.findViewById(R.id.title);
            holder.subtitle = (TextView) selected.findViewById(R.id.subtitle);
            selected.setTag(holder);
        }

        // Density is read on each bind, and only exact values match. For example, 1.5 turns 32x32
        // in the URL into 96x96, and any other value, such as 3.0, falls back to 64x64. A URL
        // without the token is left as it is.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String imageUrl = item.imageUrl;


        if (metrics.density == 0.75) {
            imageSize = imageUrl.replace("32x32", "48x48");
        } else if (metrics.density == 1.0) {
            imageSize = imageUrl.replace("32x32", "64x64");
        } else if (metrics.density == 1.5) {
            imageSize = imageUrl.replace("32x32", "96x96");
        } else if (metrics.density == 2.0) {
            imageSize = imageUrl.replace("32x32", "128x128");
        } else {
            imageSize = imageUrl.replace("32x32", "64x64");
        }

        // Set before the mode check, so on the Options row it is overwritten below.
        holder.title.setText(item.text);

        if (MyApplication.mode == 26) {
            activity.imageLoader.loadImage(this.context, AppLog.buildImageUrl(this.context, imageSize, 0, 0), holder.icon, null, 0, 0, null, 0);
            // The subtitle is hidden in every other case, so a recycled row does not keep an old
            // count.
            if (main.isBadgeEnabled(activity) && item.actionId == 250 && MyApplication.badgeCount > 0) {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText("" + MyApplication.badgeCount);
            } else {
                holder.subtitle.setVisibility(View.GONE);
            }
            // A new listener is made on each bind, replacing the one for the row's previous item.
            selected.setOnClickListener(new ItemActionClickListener(this, item));
        } else {
            // Outside mode 26, every row except the last shows its own item.
            if (position != items.size() - 1) {
                activity.imageLoader.loadImage(context, AppLog.buildImageUrl(this.context, imageSize, 0, 0), holder.icon, null, 0, 0, null, 0);
                selected.setOnClickListener(new ItemActionClickListener(this, item));
            } else {
                // The last row ignores its item's icon and text and shows the fixed options entry.
                holder.icon.setImageResource(R.drawable.options_icon);
                holder.title.setText(activity.getResources().getString(R.string.options));
                selected.setOnClickListener(new OptionsClickListener(this));
            }
        }
        return selected;
    }
}
