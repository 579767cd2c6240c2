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
        if(moduleItem2.items != null && moduleItem2.items.size() > 0)
        {
            // Starts with the first item, and the first item flagged selected replaces it.
            ClickableItem clickableitem = (ClickableItem)moduleItem2.items.get(0);
            for(int i = 0; i < moduleItem2.items.size(); i++)
                if(((ClickableItem)moduleItem2.items.get(i)).selected)
                {
                    clickableitem = (ClickableItem)moduleItem2.items.get(i);
                    break;
                }

            // Several items open with ShowOptions carrying the whole module, and a single item
            // opens alone. A null or empty list ignores the click.
            if(moduleItem2.items.size() > 1)
            {
                ShowOptions showoptions = new ShowOptions(true, null, moduleItem2);
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleItem2.items.size() == 1 && clickableitem != null)
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, null);
        }
    }

    private ModuleItem moduleItem2;
    private ModulePageLayout modulePageLayout;
}
