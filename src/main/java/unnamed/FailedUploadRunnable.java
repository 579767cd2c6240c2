/*
 * Posted to the evaluation view's handler when an image upload throws. It sets that upload item's
 * progress to 0 and its error flag to 1, then redraws the upload list.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopEvaluationView;

final class FailedUploadRunnable implements Runnable {
    private ImageUploadTask task;

    FailedUploadRunnable(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getUploadAdapter(this.task.view).getUploadItem(this.task.index).progress = 0;
        WeShopEvaluationView.getUploadAdapter(this.task.view).getUploadItem(this.task.index).error = 1;
        WeShopEvaluationView.getUploadAdapter(this.task.view).notifyDataSetChanged();
    }
}
