/*
 * Lists share targets from ShareItem entries, each row showing an icon and text. Rows are
 * recycled: a view is inflated only when none is passed in, and its icon and label views are
 * cached in a ShareViewHolder tag for later binds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public ShareAdapter(ShareActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        this.context = context;
        // Keeps the caller's list object itself, so each bind reads whatever that list holds at
        // the time.
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(final int n) {
        return this.items.get(n);
    }

    public final long getItemId(final int n) {
        // Positions double as ids.
        return n;
    }

    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        ShareViewHolder vh;
        // Any non-null view is taken to carry a ShareViewHolder tag, so only rows made here may be
        // passed back.
        if (view == null) {
            vh = new ShareViewHolder(activity);
            view = inflater.inflate(R.layout.share_item, null);
            vh.icon = (ImageView) view.findViewById(R.id.share_item_icon);
            vh.label = (TextView) view.findViewById(R.id.share_item_label);
            view.setTag(vh);
        }
        else {
            vh = (ShareViewHolder) view.getTag();
        }
        // iconRes is an Integer and is unboxed here for the resource call.
        vh.icon.setImageResource(((ShareItem) items.get(n)).iconRes);
        vh.label.setText(((ShareItem) items.get(n)).text);
        return view;
    }
}
