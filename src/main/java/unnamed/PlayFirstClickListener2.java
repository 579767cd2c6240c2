package unnamed;

import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

public final class PlayFirstClickListener2
    implements View.OnClickListener
{

    public PlayFirstClickListener2(ModulePageLayout modulepagelayout, ModuleItem moduleitem)
    {
        this.modulePageLayout = modulepagelayout;
        this.moduleItem = moduleitem;
    }

    @Override
    public final void onClick(View v)
    {
        if(moduleItem.items != null && moduleItem.items.size() > 0)
        {
            // Starts with the first item, and the first item flagged selected replaces it.
            ClickableItem clickableitem = (ClickableItem)moduleItem.items.get(0);
            for(int i = 0; i < moduleItem.items.size(); i++)
                if(((ClickableItem)moduleItem.items.get(i)).selected)
                {
                    clickableitem = (ClickableItem)moduleItem.items.get(i);
                    break;
                }

            // Several items open with ShowOptions carrying the whole module, and a single item
            // opens alone. A null or empty list ignores the click.
            if(moduleItem.items.size() > 1)
            {
                ShowOptions showoptions = new ShowOptions(true, null, moduleItem);
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleItem.items.size() == 1 && clickableitem != null)
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, null);
        }
    }

    private ModulePageLayout modulePageLayout;
    private ModuleItem moduleItem;
}
