/*
 * Touch listener for one row of a module list adapter. It paints the pressed color on touch down.
 * On any action other than a move, it restores the row's look through the page layout's color
 * scheme. Schemes 8 and 9 then override that look with alternating even and odd row colors from
 * the page layout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;

final class TabTouchListener
    implements View.OnTouchListener
{

    TabTouchListener(ModuleListAdapter modulelistadapter, int i)
    {
        tab = modulelistadapter;
        // position is the row's index and is used only for its parity.
        position = i;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionevent)
    {
        // ACTION_DOWN highlights, anything but ACTION_MOVE restores the style
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            v.setBackgroundColor(v.getResources().getColor(R.color.module_row_pressed));
        else
        if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
        {
            // Style 0 keeps the pressed color, while other styles restore the normal color before
            // applyColorScheme runs.
            if(tab.config.colorScheme != 0)
                v.setBackgroundColor(v.getResources().getColor(R.color.module_row_normal));
            ModulePageLayout.applyColorScheme(tab.pageLayout, v, tab.config.colorScheme);
            if(tab.config.colorScheme > 7)
                if(tab.config.colorScheme == 8)
                {
                    // Under scheme 8, row 4 takes evenRowColor and row 5 takes oddRowColor. Scheme
                    // 9 does the same with the alternate pair.
                    if(position % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout.getColors(tab.pageLayout).evenRowColor);
                    else
                        v.setBackgroundColor(ModulePageLayout.getColors(tab.pageLayout).oddRowColor);
                } else
                if(tab.config.colorScheme == 9)
                    if(position % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout.getColors(tab.pageLayout).altEvenRowColor);
                    else
                        v.setBackgroundColor(ModulePageLayout.getColors(tab.pageLayout).altOddRowColor);
        }
        // Returning false leaves the event unconsumed, so the view still processes it itself, for
        // example for clicks.
        return false;
    }

    private ModuleListAdapter tab;
    private int position;
}
