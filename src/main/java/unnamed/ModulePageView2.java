/*
 * Linear layout that inflates the home list layout into itself and exposes the inflated list view
 * for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyListView;

public final class ModulePageView2 extends LinearLayout
{
    public MyListView listView;

    public ModulePageView2(ModulePageLayout modulePageLayout, Context context)
    {
        super(context);
        inflate(context, R.layout.moduledetail_home_list, this);
        // This lookup works only because the inflate call above has already attached the layout to
        // this view.
        listView = (MyListView)findViewById(R.id.home_list);
    }

}
