/*
 * Click handler that launches the held module item's action from the page layout's host activity,
 * choosing the first action marked isDefault or falling back to the first action. When there are
 * several actions it also passes grouping options built from the item. A null or empty list leaves
 * the click without effect.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

public final class PlayFirstClickListener3
    implements View.OnClickListener
{

    public PlayFirstClickListener3(ModulePageLayout layout, ModuleItem item)
    {
        this.modulePageLayout = layout;
        this.moduleItem2 = item;
    }

    @Override
    public final void onClick(View view)
    {
        if(moduleItem2.actions != null && moduleItem2.actions.size() > 0)
        {
            ActionItem clickableitem = (ActionItem)moduleItem2.actions.get(0);
            // Only the earliest default counts, because the loop breaks as soon as it finds one.
            for(int i = 0; i < moduleItem2.actions.size(); i++)
                if(((ActionItem)moduleItem2.actions.get(i)).isDefault)
                {
                    clickableitem = (ActionItem)moduleItem2.actions.get(i);
                    break;
                }

            if(moduleItem2.actions.size() > 1)
            {
                ActionGroupOptions showoptions = new ActionGroupOptions(true, null, moduleItem2);
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleItem2.actions.size() == 1 && clickableitem != null)
                ActionLauncher.launch(ModulePageLayout.getHostActivity(modulePageLayout), clickableitem, null);
        }
    }

    private ModuleItem moduleItem2;
    private ModulePageLayout modulePageLayout;
}
