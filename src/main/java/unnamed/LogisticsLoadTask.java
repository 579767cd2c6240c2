/*
 * Background task that fetches tracking data for the selected item's logisticsNo through
 * AppLog.getLogistics and posts LogisticsUpdateRunnable to the logistics view's handler. On both
 * paths the progress dialog is dismissed from this background thread before anything is posted.
 */
package unnamed;

import android.content.Context;

import iskuld.com.client993540.view.WeShopLogisticView;

final class LogisticsLoadTask
        implements Runnable
{

    final LogisticsItemClickListener listener;

    LogisticsLoadTask(LogisticsItemClickListener logisticsitemclicklistener)
    {
        listener = logisticsitemclicklistener;
        
    }

    public final void run()
    {
        try
        {
            LogisticsResult logisticsresult = AppLog.getLogistics((Context)WeShopLogisticView.getActivity(listener.view), listener.item.logisticsNo);
            WeShopLogisticView.getProgressDialog(listener.view).dismiss();
            // The result is posted even when its status reports failure; LogisticsUpdateRunnable
            // decides which message to show.
            WeShopLogisticView.getHandler(listener.view).post(new LogisticsUpdateRunnable(this, logisticsresult));
            return;
        }
        catch(final Exception exception)
        {
            WeShopLogisticView.getProgressDialog(listener.view).dismiss();
            // After an exception the list keeps its old content, and the error is shown.
            exception.printStackTrace();
            // The exception is declared final so the posted runnable can read its message on the
            // handler's thread.
            WeShopLogisticView.getHandler(listener.view).post(new Runnable() {
                public void run()
                {
                    WeShopLogisticView.showMessage(listener.view, WeShopLogisticView.getActivity(listener.view), exception.getMessage());
                }
            });
        }
    }
}
