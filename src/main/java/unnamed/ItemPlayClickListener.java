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
        // The clicked position indexes modules directly. Modules whose items are null or empty
        // ignore the click.
        if(((ModuleItem)modules.get(i)).items != null && ((ModuleItem)modules.get(i)).items.size() > 0)
        {
            ModuleItem moduleitem = (ModuleItem)modules.get(i);
            // Starts with the first item, and the first item flagged selected replaces it.
            ClickableItem clickableitem = (ClickableItem)moduleitem.items.get(0);
            for(int j = 0; j < moduleitem.items.size(); j++)
                if(((ClickableItem)moduleitem.items.get(j)).selected)
                {
                    clickableitem = (ClickableItem)moduleitem.items.get(j);
                    break;
                }

            // Several items open with ShowOptions carrying the whole module, and a single item
            // opens alone.
            if(moduleitem.items.size() > 1)
            {
                ShowOptions showoptions = new ShowOptions(true, null, moduleitem);
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, showoptions);
            } else
            if(moduleitem.items.size() == 1 && clickableitem != null)
                ContentOpener.open(ModulePageLayout.getHost(modulePageLayout), clickableitem, null);
        }
    }

    private ModulePageLayout modulePageLayout;
    private ArrayList modules;
}
