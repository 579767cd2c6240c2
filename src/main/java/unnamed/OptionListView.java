/*
 * Root view of the options screen. It inflates the list layout into itself, hands the ListView to
 * the activity with a one-pixel divider, then calls initMenu. The list field is assigned before
 * initMenu runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

public final class OptionListView extends RelativeLayout {
   public OptionListView(final OptionListActivity activity, Context context) {
      super(context);
      inflate(context, R.layout.option_list_view, this);
      activity.listView = (ListView)this.findViewById(R.id.listview);
      activity.listView.setDividerHeight(1);
      OptionListActivity.initMenu(activity);
   }
}
