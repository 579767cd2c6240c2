/*
 * Inflates the same list module layout as ListLayout and keeps its MyListView in a public field,
 * so the caller can attach an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyListView;

/*
*  列表
*/
public final class ListViewLayout extends LinearLayout {
    public MyListView listView;

    public ListViewLayout(ModulePageLayout layout, Context context) {
        super(context);

        inflate(context, R.layout.moduledetail_home_list, this);

        listView = (MyListView) findViewById(R.id.home_list);
    }
}
