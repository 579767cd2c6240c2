// Stand-in for the phone's media store and camera under Robolectric: a few small pictures in two albums, and a shot.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The phone's pictures: 10 in the album "Camera" and 2 in "Screenshots", each a small solid PNG
 * file, served as the media store (authority "media") with the columns _id, bucket_display_name
 * and _data. The external storage is mounted. shoot plays the camera app.
 */
public class PhonePictures extends ContentProvider {
    private static final ArrayList<Object[]> ROWS = new ArrayList<Object[]>();

    /** Puts the pictures on the phone. */
    public static void install(Context context) throws Exception {
        ROWS.clear();
        File dir = new File(context.getFilesDir(), "pictures");
        dir.mkdirs();
        for (int i = 1; i <= 12; i++) {
            File file = new File(dir, "picture" + i + ".png");
            write(file, Color.rgb(20 * i, 100, 255 - 20 * i));
            ROWS.add(new Object[] {(long) i, i <= 10 ? "Camera" : "Screenshots", file.getAbsolutePath()});
        }
        Robolectric.setupContentProvider(PhonePictures.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The camera app: writes a picture to the file that the capture asked for and returns RESULT_OK. */
    public static boolean shoot(Activity activity, Intent capture) throws Exception {
        if (capture == null || !"android.media.action.IMAGE_CAPTURE".equals(capture.getAction())) {
            return false;
        }
        write(new File(((Uri) capture.getParcelableExtra("output")).getPath()), Color.MAGENTA);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        return true;
    }

    private static void write(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = {"_id", "bucket_display_name", "_data"};
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : ROWS) {
            if (selection == null || String.valueOf(row[0]).equals(args[0])) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[java.util.Arrays.asList(columns).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
