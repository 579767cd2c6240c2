/*
 * List adapter that renders logistics entries into rows of the logistics_item layout, reusing a
 * WeShopLogisticViewHolder kept in each row's tag. LogisticsUpdateRunnable fills in each entry's
 * dateLabel, then hands the list over through setItems followed by notifyDataSetChanged. The
 * adapter only reads the entries. The first position gets its own background and text colour, and
 * the other positions get a grey style.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsAdapter extends BaseAdapter
{
    private WeShopLogisticView view;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds LogisticsEntry objects. It must not be null, since getCount calls size on it.
     */
    private List items;

    public LogisticsAdapter(WeShopLogisticView weshoplogisticview, BaseActivity baseactivity, List list)
    {
        super();
        view = weshoplogisticview;
        activity = baseactivity;
        inflater = LayoutInflater.from(activity);
        items = list;
    }

    public final void setItems(List list)
    {
        items = list;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The position doubles as the id, so an id names a different entry after setItems replaces
        // the list.
        return i;
    }

    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        WeShopLogisticViewHolder weshoplogisticviewholder;
        // A recycled view without a tag is treated like a missing one, and a new row is inflated.
        if(view1 == null || view1.getTag() == null)
        {
            weshoplogisticviewholder = new WeShopLogisticViewHolder(view);
            // Inflated with no parent, so the parent does not apply the root's layout parameters.
            view1 = inflater.inflate(R.layout.logistics_item, null);
            weshoplogisticviewholder.titleView = (TextView)view1.findViewById(R.id.logistics_date);
            weshoplogisticviewholder.subtitleView = (TextView)view1.findViewById(R.id.logistics_time);
            weshoplogisticviewholder.statusView = (TextView)view1.findViewById(R.id.item_label);
            weshoplogisticviewholder.layout = (RelativeLayout)view1.findViewById(R.id.logistics_row);
            view1.setTag(weshoplogisticviewholder);
        } else
        {
            weshoplogisticviewholder = (WeShopLogisticViewHolder)view1.getTag();
        }
        // The newest entry is highlighted.
        if(i == 0)
        {
            weshoplogisticviewholder.layout.setBackgroundResource(R.drawable.logistics_row_first);
            // Both branches set the background and both text colours, so a recycled row never
            // keeps the other branch's style.
            weshoplogisticviewholder.subtitleView.setTextColor(view.getResources().getColor(0x106000b));
            weshoplogisticviewholder.statusView.setTextColor(view.getResources().getColor(0x106000b));
        } else
        {
            weshoplogisticviewholder.layout.setBackgroundResource(R.drawable.logistics_row);
            weshoplogisticviewholder.subtitleView.setTextColor(Color.parseColor("#444649"));
            weshoplogisticviewholder.statusView.setTextColor(Color.parseColor("#444649"));
        }
        LogisticsEntry logisticsentry = (LogisticsEntry)items.get(i);
        // An empty label is how LogisticsUpdateRunnable marks an entry that falls on the same day
        // as the entry before it. A null label would throw here.
        if(logisticsentry.dateLabel.equals(""))
        {
            // A GONE title takes no space.
            weshoplogisticviewholder.titleView.setVisibility(View.GONE);
        } else
        {
            weshoplogisticviewholder.titleView.setVisibility(View.VISIBLE);
            weshoplogisticviewholder.titleView.setText(logisticsentry.dateLabel);
        }
        // Keeps the text between the first space and the last colon, so a time of the form date
        // hour:minute:second shows as hour:minute. A time with no colon gives an end index of -1,
        // and substring throws.
        weshoplogisticviewholder.subtitleView.setText(logisticsentry.time.substring(logisticsentry.time.indexOf(" ") + 1, logisticsentry.time.lastIndexOf(":")));
        weshoplogisticviewholder.statusView.setText(logisticsentry.content);
        return view1;
    }
}
