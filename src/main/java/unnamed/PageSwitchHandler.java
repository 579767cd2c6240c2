/*
 * Handler that, on message what 1, advances a roller by one page. It refills the roller's current
 * and next containers from the adapter and moves the page layout's shared roll position, wrapping
 * to 0 after the last page. With one page or fewer, it only redraws the page at the roll position.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

public final class PageSwitchHandler extends Handler
{

    public PageSwitchHandler(ModulePageLayout layout, int count, RollerLayout rollerLayout, 
            ModuleConfig moduleConfig, TextImageAdapter textImageAdapter, View view)
    {
        modulePageLayout = layout;
        // index holds the page count, and paging happens only when it is above 1.
        index = count;
        holder = rollerLayout;
        config = moduleConfig;
        adapter = textImageAdapter;
        container2 = null;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(message.what == 1)
            if(index > 1)
            {
                holder.roller.setAnimation(config.rollAnimation);
                // Both containers are emptied first so that each tick leaves exactly one view in
                // each.
                holder.roller.currentContainer.removeAllViews();
                holder.roller.nextContainer.removeAllViews();
                // wrap around to the first page after the last one
                if(ModulePageLayout.getRollPosition(modulePageLayout) + 1 >= index)
                {
                    // With 4 pages and roll position 3, 3 + 1 >= 4, so the roller shows page 3
                    // then page 0 and the position resets to 0. At position 1 it shows pages 1
                    // then 2, and the position advances to 2.
                    holder.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollPosition(modulePageLayout), container2, null));
                    holder.roller.nextContainer.addView(adapter.getView(0, container2, null));
                    ModulePageLayout.setRollPosition(modulePageLayout, 0);
                } else
                {
                    holder.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollPosition(modulePageLayout), container2, null));
                    holder.roller.nextContainer.addView(adapter.getView(ModulePageLayout.getRollPosition(modulePageLayout) + 1, container2, null));
                    ModulePageLayout.advanceRollPosition(modulePageLayout);
                }
            } else
            {
                // The single-page case only rebuilds the current container and sets no animation.
                holder.roller.currentContainer.removeAllViews();
                holder.roller.currentContainer.addView(adapter.getView(ModulePageLayout.getRollPosition(modulePageLayout), container2, null));
            }
    }

    private int index;
    private RollerLayout holder;
    private ModuleConfig config;
    private TextImageAdapter adapter;
    private View container2;
    private ModulePageLayout modulePageLayout;
}
