/*
 * Tab click handler for the logistics screen. It marks its own ActionItem as the selected one,
 * redraws the tabs, and runs LogisticsLoadTask on a new thread to fetch tracking for that item's
 * logisticsNo.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsItemClickListener
    implements android.view.View.OnClickListener
{
    final WeShopLogisticView view;
    private List items;
    final ActionItem item;

    public LogisticsItemClickListener(WeShopLogisticView weshoplogisticview, List list, ActionItem actionitem)
    {
        view = weshoplogisticview;
        items = list;
        item = actionitem;
    }

    public final void onClick(View view1)
    {
        // Clearing every item first means that, when item belongs to items, exactly one tab is
        // selected afterwards.
        for(int i = 0; i < items.size(); i++)
            ((ActionItem)items.get(i)).selected = false;

        item.selected = true;
        view.refreshTabs(items, WeShopLogisticView.getTabLayout(view));
        (new Thread(new LogisticsLoadTask(this))).start();
    }
}
