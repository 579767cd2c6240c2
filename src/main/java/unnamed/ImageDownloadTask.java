/*
 * An AsyncTask. doInBackground downloads and decodes the image through HttpClient.download, then
 * writes it as a PNG and returns the file; any failure is logged and it returns null instead.
 * onPostExecute runs on the UI thread and turns that result into a long toast: the saved path, or
 * the failure message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import iskuld.com.client993540.ImageViewerActivity;
import iskuld.com.client993540.R;

/**
 * Downloads the viewed image and saves it as a PNG in the app's pictures folder (its files folder
 * when there is no external storage), then tells the user where it went or that it failed.
 */
public final class ImageDownloadTask extends AsyncTask<Void, Void, File> {
    private final ImageViewerActivity activity;
    private final String url;

    public ImageDownloadTask(ImageViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            Bitmap bitmap = HttpClient.download(activity, url);
            if (bitmap == null) {
                throw new Exception("not an image: " + url);
            }
            // getExternalFilesDir returns null when shared storage is unavailable, which is when
            // the internal files folder is used instead.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            String name = Uri.parse(url).getLastPathSegment();
            // Strips the last extension, and uses "image" when the URL has no last path segment.
            // Example: ".../photos/cat.jpg" saves as "cat.png", and "a.b.gif" saves as "a.b.png".
            name = name == null || name.equals("") ? "image" : name.replaceFirst("\\.[^.]*$", "");
            // FileOutputStream truncates an existing file, so a second save of the same name
            // overwrites the first.
            File file = new File(dir, name + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing in finally frees the file even when compress throws. The exception still
                // reaches the outer catch, which returns null.
                out.close();
            }
            return file;
        } catch (Exception e) {
            AppLog.debug("ImageDownloadTask", url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        String message = file == null ? activity.getString(R.string.image_download_failed)
                : activity.getString(R.string.image_saved, file.getPath());
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
