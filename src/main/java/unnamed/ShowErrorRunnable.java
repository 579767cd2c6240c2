package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class ShowErrorRunnable implements Runnable {
    private UploadTask parent;
    private PostResult result;

    ShowErrorRunnable(UploadTask uploadTask, PostResult result) {
        this.parent = uploadTask;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the status message from the failed post result, on the handler's thread.
        WeShopDetailPageView
                .showMessage(this.parent.outer.view, WeShopDetailPageView.getActivity(this.parent.outer.view),
                   this.result.status.message);
    }
}
