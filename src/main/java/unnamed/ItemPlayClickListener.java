/*
 * Item click handler for a list of module items. It launches the clicked item's default action, or
 * its first action if none is marked default, from the page layout's host activity. When the item
 * has several actions, grouping options built from that item are passed with the launch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemPlayClickListener
    implements AdapterView.OnItemClickListener
{

    public ItemPlayClickListener(ModulePageLayout modulepagelayout, ArrayList arraylist)
    {
        this.modulePageLayout = modulepagelayout;
        this.modules = arraylist;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // A null or empty action list ends the click with no effect, so the position must index an
        // existing item.
        if(((ModuleItem)modules.get(i)).actions != null && ((ModuleItem)modules.get(i)).actions.size() > 0)
        {
            ModuleItem moduleitem = (ModuleItem)modules.get(i);
            ActionItem clickableitem = (ActionItem)moduleitem.actions.get(0);
            // The first action flagged isDefault wins, and any later flagged actions are ignored.
            for(int j = 0; j < moduleitem.actions.size(); j++)
                if(((ActionItem)moduleitem.actions.get(j)).isDefault)
                {
                    clickableitem = (ActionItem)moduleitem.actions.get(j);
                    break;
                }

            // With one action the scan can only pick that action, so it launches without grouping
            // options.
            if(moduleitem.actions.size() > 1)
            {
                ActionGroupOptions showoptions = new ActionGroupOptions(true, null, moduleitem);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleitem.actions.size() == 1 && clickableitem != null)
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, null);
        }
    }

    private ModulePageLayout modulePageLayout;
    private ArrayList modules;
}
