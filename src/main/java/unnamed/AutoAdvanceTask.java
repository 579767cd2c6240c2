/*
 * Timer task that turns each tick into a message for the page layout's roll handler, so the roll
 * work runs on that handler's thread and not on the timer thread.
 */
package unnamed;

import android.os.Message;

import iskuld.com.client993540.component.ModulePageLayout;

import java.util.TimerTask;

public final class AutoAdvanceTask extends TimerTask
{

    public AutoAdvanceTask(ModulePageLayout modulepagelayout)
    {
        this.modulePageLayout = modulepagelayout;
    }

    @Override
    public final void run()
    {
        // A new Message is built for each tick because a sent message belongs to the queue until
        // it is handled.
        Message message = new Message();
        message.what = 1;
        this.modulePageLayout.rollHandler.sendMessage(message);
    }

    private ModulePageLayout modulePageLayout;
}
