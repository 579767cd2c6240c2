/*
 * Downloads the picture at url on a background thread with HttpClient.download. Back on the UI
 * thread, it sets the picture as the background of the given content layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;

import iskuld.com.client993540.BaseActivity;

/** Loads the background picture of a native module page and puts it behind the modules. */
public final class ModuleHtmlTask extends AsyncTask<Void, Void, Bitmap> {
    private final BaseActivity activity;
    private final ViewGroup contentLayout;
    private final String url;

    public ModuleHtmlTask(BaseActivity activity, ViewGroup contentLayout, String url) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Any exception is caught here, not only I/O errors, so a failed download is logged and
        // the task ends with null.
        try {
            return HttpClient.download(activity, url);
        } catch (Exception e) {
            AppLog.debug("ModuleHtmlTask", url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap means the download failed or gave nothing, and the layout keeps its
        // current background.
        if (bitmap != null) {
            contentLayout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
