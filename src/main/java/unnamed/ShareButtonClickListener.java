/*
 * Starts a post from the detail page. If ensureLoggedIn returns false it does nothing more;
 * otherwise it shows the progress dialog and runs UploadTask on a new thread, which dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

// 发表按钮的事件监听
public final class ShareButtonClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public ShareButtonClickListener(WeShopDetailPageView pageView) {
        this.view = pageView;
    }

    @Override
    public final void onClick(View arg0) {
        if (!AppUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(view))) {
            return;
        }
        WeShopDetailPageView.getProgressDialog(view).show();

        // 新建后台任务发表
        Thread thread = new Thread(new UploadTask(this));
        thread.start();
    }
}
