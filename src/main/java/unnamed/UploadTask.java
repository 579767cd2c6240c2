/*
 * Posts the detail page's text on the background thread started by ShareButtonClickListener. It
 * clears the stored latitude and longitude when the text no longer contains the location text. It
 * then calls AppLog.postContent with the content type, text, coordinates and product item id. On
 * success it hands the result to the view's handler as ShowResultRunnable, otherwise as
 * ShowErrorRunnable; the progress dialog is dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopDetailPageView;

// 发表内容的后台任务
final class UploadTask implements Runnable {
    final ShareButtonClickListener outer;

    UploadTask(ShareButtonClickListener this_outer) {
        this.outer = this_outer;
    }

    @Override
    public final void run() {
        // Runs on a plain background thread; an exception is logged, the progress dialog dismissed
        // and the error shown.
        try {
            // 如果输入内容不包含位置文字，则重置经纬度
            if (WeShopDetailPageView.getLocationText(this.outer.view) == null || (WeShopDetailPageView.getContentEdit(this.outer.view)
                    .getText()
                    .toString()
                    .indexOf(WeShopDetailPageView.getLocationText(this.outer.view)) == -1)) {
                // For example, location text "X" inside the content keeps the coordinates, while a
                // null location text or content without "X" sends 0 and 0. The null test comes
                // first, so indexOf never receives null.
                WeShopDetailPageView.setLatitude(this.outer.view, 0L);
                WeShopDetailPageView.setLongitude(this.outer.view, 0L);
            }
            // 调用发表接口
            PostResult result = AppLog.postContent(WeShopDetailPageView.getActivity(this.outer.view),
                                         WeShopDetailPageView.getContentType(this.outer.view),
                                         WeShopDetailPageView.getContentEdit(this.outer.view).getText().toString(),
                                         WeShopDetailPageView.getLatitude(this.outer.view),
                                         WeShopDetailPageView.getLongitude(this.outer.view),
                                         WeShopDetailPageView.getProductData(this.outer.view).item.id,
                                         "",
                                         "");
            if (result.status.success) {
                // 发表结束后输出结果
                WeShopDetailPageView.getHandler(this.outer.view).post(new ShowResultRunnable(this, result));
            } else {
                // 发表失败则显示提示
                WeShopDetailPageView.getHandler(this.outer.view).post(new ShowErrorRunnable(this, result));
            }
            // 发表完成，取消进度框
            WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
        } catch (final Exception ex) {
            // 打印异常并取消进度框，并提示错误
            ex.printStackTrace();
            // The dialog is dismissed straight from this thread, as on the normal path, while the
            // toast goes through the handler because Toast.makeText needs a thread with a Looper.
            WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
            // ex is declared final so this anonymous Runnable can read its message later on the
            // handler's thread.
            WeShopDetailPageView.getHandler(this.outer.view).post(new Runnable() {
                public void run() {
                    Toast.makeText(WeShopDetailPageView.getActivity(outer.view), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
