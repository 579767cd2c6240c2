/*
 * Uploads one picked image for the evaluation view as an AsyncTask. The constructor clears the
 * item's error and progress on the calling thread, and doInBackground reads the local file as PNG
 * bytes and sends it to the upload URL. On success, onPostExecute adds the returned image to the
 * view's uploaded list and marks the item at 100. A failure is caught in the background, leaves
 * the result null and posts FailedUploadRunnable to flag the item. The item is looked up by index
 * at each step, so reordering the adapter's items mid-upload would update a different item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopEvaluationView;

// 异步上传图片的任务
public final class ImageUploadTask extends AsyncTask<Void, Integer, UploadedImage> {
    final WeShopEvaluationView view;
    /**
     * Position of the item in the upload adapter, used in place of a held reference to the item.
     */
    int index;
    // 上传的结果
    private UploadedImage uploadResult;

    @Override
    protected final UploadedImage doInBackground(Void[] params) {
        return this.uploadImage();
    }

    @Override
    protected final void onPostExecute(UploadedImage result) {
        // A failed upload has no result; FailedUploadRunnable has marked its item.
        if (result == null) {
            return;
        }
        // 上传结果加入图片列表
        WeShopEvaluationView.getUploadedImages(view).add(result);
        // Runs on the UI thread, adding the upload's result and marking the item at 100 percent.
        WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(index).progress = 100;
        WeShopEvaluationView.getUploadAdapter(this.view).notifyDataSetChanged();
    }

    public ImageUploadTask(WeShopEvaluationView weShopEvaluationView, int index) {
        this.view = weShopEvaluationView;
        this.index = index;
        // 重置进度条
        WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index).error = 0;
        WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index).progress = 0;
        WeShopEvaluationView.getUploadAdapter(this.view).notifyDataSetChanged();
    }

    // 上传图片
    private UploadedImage uploadImage() {
        // Stays null unless the item's source is 1, in which case the file at the item's path is
        // decoded. For any other source the upload file is built with null bytes.
        byte[] bytes = null;
        try {
            // 本地图片则加载到Bitmap
            if (WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index).source == 1) {
                String path = WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index).id);
                // BitmapFactory.decodeFile returns null for a file it cannot decode; any exception
                // that follows lands in the catch below.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // 转成字节数组
                bytes = AppUtils.bitmapToPngBytes(bitmap, false);
            }
            // 构造上传文件
            UploadFile file = new UploadFile("Camera.png", bytes, "" + WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index).id, "image/png");
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            UploadFile[] files = {file};
            Handler handler = WeShopEvaluationView.getHandler(this.view);
            ImageUploadAdapter uploadListener = WeShopEvaluationView.getUploadAdapter(this.view);
            UploadItem result = WeShopEvaluationView.getUploadAdapter(this.view).getUploadItem(this.index);
            String url = activity.getString(R.string.uploadUrl) + "PicUpload." + ApiHelper.pageExtension;
            String uploadParams = "itemId=0&picType=2";
            uploadParams += ApiHelper.getCommonParams(activity);

            // 上传文件
            this.uploadResult = new UploadedImage(HttpClient.uploadFiles(activity, url, uploadParams, files, handler, uploadListener, result));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Posting to the handler sets the item's error state on the UI thread; uploadResult
            // stays null, so onPostExecute returns early.
            WeShopEvaluationView.getHandler(this.view).post(new FailedUploadRunnable(this));
        }
        // An AsyncTask runs once, so this is null unless the upload succeeded.
        return this.uploadResult;
    }

}
