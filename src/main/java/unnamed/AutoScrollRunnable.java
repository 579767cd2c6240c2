/*
 * Background loop that moves one gallery a step every three seconds and reverses direction at
 * either end, so the gallery sweeps back and forth. Before each step it resets that gallery's
 * touch flag in the page layout.
 */
package unnamed;

import iskuld.com.client993540.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollRunnable
    implements Runnable
{

    public AutoScrollRunnable(ModulePageLayout modulepagelayout, GalleryLayout gallerylayout, ArrayList arraylist, ModuleConfig moduleconfig)
    {
        this.modulePageLayout = modulepagelayout;
        this.holder = gallerylayout;
        this.items = arraylist;
        this.config = moduleconfig;
    }

    @Override
    public final void run()
    {
        // This runs until it is interrupted.
        do
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch(InterruptedException interruptedexception)
            {
                return;
            }
            // Sets this gallery's entry (holder.index) in the layout's touch states to false
            // before every step.
            ModulePageLayout.getTouchStates(modulePageLayout).set(holder.index, false);
            // scroll back and forth, turning around at either end
            if(holder.backward)
            {
                holder.gallery.scrollToPrevious();
                if(holder.gallery.getSelectedItemPosition() <= 0)
                    holder.backward = !holder.backward;
                continue;
            }
            holder.gallery.scrollToNext();
            // The forward end stops short of the last item by visibleCount when more than one item
            // is visible. With 10 items and visibleCount 3, direction flips at position 6. With
            // visibleCount 1, it flips at 9.
            if(holder.gallery.getSelectedItemPosition() >= items.size() - 1 - (config.visibleCount <= 1 ? 0 : config.visibleCount))
                holder.backward = !holder.backward;
        } while(true);
    }

    private ModulePageLayout modulePageLayout;
    private GalleryLayout holder;
    private ArrayList items;
    private ModuleConfig config;
}
