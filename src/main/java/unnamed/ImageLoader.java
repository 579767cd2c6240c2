/*
 * Each loadImage call tags the view with the URL, shows the default drawable, and sets a cached
 * bitmap at once if one exists. Otherwise one of two worker threads loads the bitmap: flag 5 reads
 * it from the phone, any other flag downloads it. A main-looper handler then caches the bitmap and
 * sets it only if the view's tag still names that URL. The cache is written only on the main
 * looper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import iskuld.com.client993540.view.WeShopAlbumCoverView;

/** Loads images into views in the background, keeping each loaded image in memory. */
public final class ImageLoader {
    /**
     * Entries are never removed, so every loaded image stays in memory for the life of this
     * loader.
     */
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the default image, then the image of the URL once it is loaded. */
    public void loadImage(final Context context, final String url, final ImageView view, Object defaultImage,
            int width, int height, String format, int flags) {
        // The tag guards recycled views. A view reused for another URL before this load ends
        // carries the new tag, so the late bitmap is cached but not shown there.
        view.setTag(url);
        if (defaultImage instanceof Drawable) {
            view.setImageDrawable((Drawable) defaultImage);
        }
        if (cache.containsKey(url)) {
            view.setImageBitmap(cache.get(url));
            return;
        }
        // width, height and format do not affect the bitmap; it is decoded at its full size in
        // every case.
        executor.execute(new Runnable() {
            public void run() {
                try {
                    // Flag 5: a picture of the phone, by its media id or file path.
                    byte[] file = flags == 5 ? Files.readAllBytes(new File(WeShopAlbumCoverView.picturePath(context, url)).toPath()) : null;
                    final Bitmap bitmap = flags == 5 ? BitmapFactory.decodeByteArray(file, 0, file.length)
                            : HttpClient.download(context, url);
                    handler.post(new Runnable() {
                        public void run() {
                            cache.put(url, bitmap);
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure is only logged. The view keeps the default image and nothing is
                    // cached, so a later call for the URL tries again.
                    AppLog.debug("ImageLoader", url + ": " + e);
                }
            }
        });
    }
}
