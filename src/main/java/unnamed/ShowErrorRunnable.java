package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class ShowErrorRunnable implements Runnable {
    private WeShopDetailPageView view;
    private String message;

    ShowErrorRunnable(UploadTask uploadTask, PostResult result) {
        this.view = uploadTask.outer.view;
        this.message = result.status.message;
    }

    /** A row's like that the server refused (CheckStatusRunnable). */
    ShowErrorRunnable(CheckStatusRunnable check, ActionStatus status) {
        this.view = check.owner.adapter.detailView;
        this.message = status.message;
    }

    @Override
    public final void run() {
        // Shows the status message of the failed post or like, on the handler's thread.
        WeShopDetailPageView.showFavoriteMessage(view, WeShopDetailPageView.getActivity(view), message);
    }
}
