/*
 * Posted by LogisticsUpdateRunnable when the logistics result reports failure. It shows that
 * result's status message through the logistics view's showMessage, reaching the view through the
 * task and listener chain.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopLogisticView;

final class LogisticsEmptyRunnable
        implements Runnable
{

    private LogisticsUpdateRunnable updateRunnable;

    LogisticsEmptyRunnable(LogisticsUpdateRunnable logisticsupdaterunnable)
    {
        updateRunnable = logisticsupdaterunnable;
        
    }

    public final void run()
    {
        WeShopLogisticView.showMessage(updateRunnable.task.listener.view, WeShopLogisticView.getActivity(updateRunnable.task.listener.view), updateRunnable.result.status.message);
    }
}
