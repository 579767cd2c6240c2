/*
 * Inflates the grid module layout into this LinearLayout and keeps its MyGridView in a public
 * field, so the caller can attach an adapter and listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyGridView;

/*
*  网格列表
*/
public final class GridViewLayout extends LinearLayout {
    public MyGridView gridView;

    public GridViewLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.moduledetail_home_grid, this);

        gridView = (MyGridView) findViewById(R.id.grid_view);
    }
}
