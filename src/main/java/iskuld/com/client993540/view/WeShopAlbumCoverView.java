package iskuld.com.client993540.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import iskuld.com.client993540.BaseActivity;

import unnamed.Album;
import unnamed.AlbumCoverListAdapter;

/** The photo picker's first page (code 200007): the phone's albums, each with its cover and picture count. */
public class WeShopAlbumCoverView extends LinearLayout {
    private ArrayList selection = new ArrayList();

    public WeShopAlbumCoverView(BaseActivity activity) {
        super(activity);
    }

    /** Lists the albums of the phone's media store; selectedPictures are the pictures picked so far. */
    public void showAlbums(BaseActivity activity, ArrayList selectedPictures) {
        if (selectedPictures != null) {
            selection = selectedPictures;
        }
        LinkedHashMap<String, Album> albums = new LinkedHashMap<String, Album>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            String name = cursor.getString(1);
            if (!albums.containsKey(name)) {
                albums.put(name, new Album(name));
            }
            albums.get(name).pictures.add(cursor.getLong(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        ListView list = new ListView(activity);
        list.setAdapter(new AlbumCoverListAdapter(this, new ArrayList(albums.values()), activity));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The pictures picked so far (AlbumItem). */
    public static ArrayList getSelection(WeShopAlbumCoverView view) {
        return view.selection;
    }

    /** The file of a picture: a file path as it is, a media id through the media store. */
    public static String picturePath(Context context, String id) {
        if (id.startsWith("/")) {
            return id;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?", new String[] {id}, null);
        String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }
}
