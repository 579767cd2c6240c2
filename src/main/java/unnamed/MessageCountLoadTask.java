/*
 * Loads the message count for the personal center's current account through
 * AppLog.loadMessageCount. On an ok status it posts MessageCountUpdateTask to the view's handler
 * to apply the result.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopPersonalCenterView;

public final class MessageCountLoadTask
    implements Runnable
{

    public MessageCountLoadTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        try
        {
            MessageCountResult messagecountresult = AppLog.loadMessageCount(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getState(view).account.userId);
            // A non-ok status posts nothing, so the view keeps its earlier count text.
            if(messagecountresult.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new MessageCountUpdateTask(this, messagecountresult));
        }
        catch(Exception exception)
        {
            // Exceptions of any kind are only printed.
            exception.printStackTrace();
        }
    }

    final WeShopPersonalCenterView view;
}
