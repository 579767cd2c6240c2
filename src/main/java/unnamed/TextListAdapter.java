/*
 * Shows a list of ActionItem filters as list_filter_row rows. The row at the grid's selected index
 * gets filter_text_selected text and the others filter_text_normal, and arrowType picks an up or
 * down arrow icon. Tapping a row's text selects that action and reloads the grid through
 * TextItemClickListener. Each row keeps its views in a ViewHolder tag to avoid repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridView grid;

    public TextListAdapter(CListGridView cListGridView, ArrayList arrayList) {
        this.grid = cListGridView;
        this.items = arrayList;
        // The inflater is looked up once by the "layout_inflater" service name.
        this.inflater = (LayoutInflater) CListGridView.getHostActivity(cListGridView).getSystemService("layout_inflater");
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
        View inflate = view;
        ActionItem actionItem = (ActionItem) this.items.get(i);
        // A null item returns the given view unbound.
        if (actionItem != null) {
            ViewHolder viewHolder;
            // A view without a tag is inflated anew, since only rows made here carry a ViewHolder;
            // it is inflated with a null parent, so the row root's layout params from XML are not
            // applied.
            if (view == null || view.getTag() == null) {
                viewHolder = new ViewHolder(this);
                inflate = this.inflater.inflate(R.layout.list_filter_row, null);
                viewHolder.text = (TextView) inflate.findViewById(R.id.filter_text);
                viewHolder.icon = (ImageView) inflate.findViewById(R.id.filter_icon);
                inflate.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The color is set on every bind because rows are recycled; with selected index 2,
            // only row 2 gets the selected color.
            if (CListGridView.getSelectedIndex(this.grid) == i) {
                viewHolder.text.setTextColor(this.grid.getResources().getColor(R.color.filter_text_selected));
            } else {
                viewHolder.text.setTextColor(this.grid.getResources().getColor(R.color.filter_text_normal));
            }
            // Only arrow types 10 and 11 set an icon; other types clear a recycled row's icon.
            if (actionItem.arrowType == 10) {
                viewHolder.icon.setImageResource(R.drawable.filter_arrow_up);
            } else if (actionItem.arrowType == 11) {
                viewHolder.icon.setImageResource(R.drawable.filter_arrow_down);
            } else {
                viewHolder.icon.setImageDrawable(null);
            }
            viewHolder.text.setText(actionItem.text);
            // The listener goes on the text view, so only taps on the text select the filter.
            viewHolder.text.setOnClickListener(new TextItemClickListener(this, actionItem));
        }
        return inflate;
    }
}
