/*
 * Inflates the list module layout into this LinearLayout and keeps its MyListView in a public
 * field, so the caller can fill it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyListView;

/*
*  列表模式
*/
public final class ListLayout extends LinearLayout {
	public MyListView listView;

	public ListLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.moduledetail_home_list, this);
		this.listView = ((MyListView) findViewById(R.id.home_list));
	}
}
