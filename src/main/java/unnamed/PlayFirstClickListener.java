/*
 * Click handler that launches one module item's action from the page layout's host activity: the
 * first action flagged isDefault, or else the first in the list. With several actions, grouping
 * options built from the item are passed too. A null or empty action list makes the click do
 * nothing.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

public final class PlayFirstClickListener
    implements View.OnClickListener
{

    public PlayFirstClickListener(ModulePageLayout layout, ModuleItem item)
    {
        this.modulePageLayout = layout;
        this.moduleItem = item;
    }

    @Override
    public final void onClick(View view)
    {
        if(moduleItem.actions != null && moduleItem.actions.size() > 0)
        {
            ActionItem clickableitem = (ActionItem)moduleItem.actions.get(0);
            // The scan stops at the first default, so a later default is never chosen.
            for(int i = 0; i < moduleItem.actions.size(); i++)
                if(((ActionItem)moduleItem.actions.get(i)).isDefault)
                {
                    clickableitem = (ActionItem)moduleItem.actions.get(i);
                    break;
                }

            if(moduleItem.actions.size() > 1)
            {
                ActionGroupOptions showoptions = new ActionGroupOptions(true, null, moduleItem);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleItem.actions.size() == 1 && clickableitem != null)
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, null);
        }
    }

    private ModulePageLayout modulePageLayout;
    private ModuleItem moduleItem;
}
