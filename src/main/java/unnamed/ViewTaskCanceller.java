/*
 * Calls cancel(true) on each of the detail view's data and image tasks that is not null, so
 * calling this before either task exists does nothing.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

// 实现将任务终止的接口
public final class ViewTaskCanceller implements CancelCallback {
    private WeShopDetailPageView view;

    public ViewTaskCanceller(WeShopDetailPageView activity) {
        this.view = activity;
    }

    @Override
    public final void cancelTasks() {
        if (WeShopDetailPageView.getDataTask(view) != null) WeShopDetailPageView.getDataTask(view).cancel(true);
        if (WeShopDetailPageView.getImageTask(view) != null) WeShopDetailPageView.getImageTask(view).cancel(true);
    }
}
