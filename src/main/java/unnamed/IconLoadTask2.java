/*
 * Loads one icon bitmap in the background. It reads the bitmap from a private-file cache when one
 * exists; otherwise it downloads it, scales it to 60% of the display width and caches it as PNG.
 * On the UI thread the result fills the image view and, in settings mode 0, makes it clickable.
 * main's shared latch is counted down whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import iskuld.com.client993540.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
    private Context context;
    private ImageView imageView;
    /**
     * Its entries are cast to ActionItem by the click listener, which launches the first.
     */
    ArrayList urls;
    final main activity;

    public IconLoadTask2(main argActivity, Context argContext, ImageView argImageView, ArrayList argUrls) {
        activity = argActivity;
        context = argContext;
        imageView = argImageView;
        urls = argUrls;
    }

    private Bitmap loadBitmap(String... urlsArg) {
        Bitmap bitmap = null;
        try {
            String url = urlsArg[0];
            // The cache name depends only on AppUtils.md5 of the URL, so the same URL always maps
            // to the same file.
            String iconCache = "ZHUI_ICONCACHE_" + AppUtils.md5(url) + ".png";

            if (activity.getFileStreamPath(iconCache).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(iconCache).getAbsolutePath());
            } else {
                Bitmap bitmapFromUrl = HttpClient.download(context, url);
                int height = bitmapFromUrl.getHeight();
                int width = bitmapFromUrl.getWidth();
                int maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The height keeps the aspect ratio in integer math: on a 1080-pixel-wide display
                // maxWidth is 648, and a 200x100 source becomes 648x324.
                bitmap = Bitmap.createScaledBitmap(bitmapFromUrl, maxWidth, height * maxWidth / width, true);
                bitmapFromUrl.recycle();
                FileOutputStream fileOutputStream = this.activity.openFileOutput(iconCache, context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // A failure before scaling leaves bitmap null; a failure while writing the file still
            // returns the scaled bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    protected final Object doInBackground(Object... params) {
        // Only the first URL passed to execute is used.
        return loadBitmap((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        final Bitmap presult = (Bitmap) result;
        if (presult != null) {
            imageView.setImageBitmap(presult);
            if (main.getModel(activity).settings.mode == 0) {
                imageView.setOnClickListener(new IconClickListener2(this));
            }
            main.setLoading(this.activity, true);
        }
        main.getLatch().countDown();
    }
}
