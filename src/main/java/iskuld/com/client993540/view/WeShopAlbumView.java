/*
 * Builds the picker's album page: a top bar, a limit warning, a 4-column grid of the album and a
 * 9-column strip of picked pictures. The album grid uses a CameraOwner adapter and the strip an
 * AlbumAdapter. These adapters and the bar's click listeners reach the shared state through the
 * static accessors: albumItems, the Selection lists, the count text and the camera path. showAlbum
 * fills this state from an Album and the pictures picked so far, then refreshes both grids. The
 * view also registers an AlbumActivityResultHandler as the activity's result callback when it is
 * built.
 */
package iskuld.com.client993540.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.Album;
import unnamed.AlbumActivityResultHandler;
import unnamed.AlbumAdapter;
import unnamed.AlbumItem;
import unnamed.CameraOwner;
import unnamed.CancelAlbumClickListener;
import unnamed.LoadingDialog;
import unnamed.ShowCoverClickListener;
import unnamed.SubmitSelectionClickListener;

/**
 * The photo picker's album page: the camera cell and the album's pictures, the strip of the
 * pictures picked (at most 9; a tap takes one out), "Albums", "Cancel" and "Done".
 */
public class WeShopAlbumView extends LinearLayout {
    /** Which of the album's pictures (selectedIds, media ids) are picked (checked, same order). */
    public static class Selection {
        /**
         * The two lists are kept index-aligned: checked.get(i) tells whether selectedIds.get(i) is
         * picked, so they must always grow and shrink together.
         */
        public final List selectedIds = new ArrayList();
        public final List<Boolean> checked = new ArrayList<Boolean>();
    }

    private final BaseActivity activity;
    /**
     * Main-looper handler, exposed so UI work can be posted from other threads.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The picked pictures and, last, a hidden entry that the strip leaves out. */
    private final List albumItems = new ArrayList();
    private final Selection selection = new Selection();
    private final BaseAdapter albumAdapter = new CameraOwner(this);
    private final BaseAdapter thumbAdapter = new AlbumAdapter(this);
    private final TextView countView;
    private final TextView warningView;
    /**
     * Moves 12 px to the right and back; with CycleInterpolator(4) over 500 ms it shakes four
     * times in half a second.
     */
    private final Animation shake = new TranslateAnimation(0, 12, 0, 0);
    private final Dialog loadingDialog;
    private String cameraPath;

    public WeShopAlbumView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        LinearLayout bar = new LinearLayout(activity);
        button(bar, R.string.album_albums).setOnClickListener(new ShowCoverClickListener(this));
        // Passing 0 leaves the count view blank until setCount writes text such as "3/9".
        countView = button(bar, 0);
        button(bar, R.string.cancleTitle).setOnClickListener(new CancelAlbumClickListener(this));
        button(bar, R.string.album_done).setOnClickListener(new SubmitSelectionClickListener(this));
        addView(bar);
        // button adds the warning to this view itself, so it sits between the bar and the album
        // grid.
        warningView = button(this, R.string.album_limit);
        // A height of 0 with weight 1 lets the album grid take all the space that the bar, the
        // warning and the strip leave.
        addView(grid(albumAdapter, 4), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(grid(thumbAdapter, 9));
        // Registers AlbumActivityResultHandler with the activity as its result callback.
        BaseActivity.setResultCallback(activity, new AlbumActivityResultHandler(this));
    }

    private TextView button(LinearLayout parent, int text) {
        TextView view = new TextView(getContext());
        // Text 0 means no string resource, as for the count view.
        if (text != 0) {
            view.setText(text);
        }
        view.setPadding(20, 20, 20, 20);
        parent.addView(view);
        return view;
    }

    private GridView grid(BaseAdapter adapter, int columns) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        grid.setBackgroundColor(Color.WHITE);
        grid.setAdapter(adapter);
        return grid;
    }

    /** Shows the album; selected are the pictures picked so far (AlbumItem). */
    public void showAlbum(BaseActivity activity, Album album, ArrayList selected) {
        activity.setTitleText(album.name);
        // Appends to whatever albumItems already holds. The empty AlbumItem added next must stay
        // last, because getSelectedPictures drops the final entry.
        albumItems.addAll(selected);
        albumItems.add(new AlbumItem(0, "", null));
        for (int i = 1; i < album.pictures.size(); i++) {
            // Media ids are handled as strings here, so they can be matched with equals against
            // AlbumItem.id.
            String id = "" + album.pictures.get(i);
            boolean picked = false;
            for (Object item : selected) {
                // A picture counts as picked if any of the selected items has the same id. For
                // example, id "42" is checked when an AlbumItem with id "42" is in selected.
                picked |= id.equals(((AlbumItem) item).id);
            }
            selection.selectedIds.add(id);
            selection.checked.add(picked);
        }
        // The count shown is the number of picks passed in, not the number of checked pictures in
        // this album.
        setCount(this, selected.size());
        albumAdapter.notifyDataSetChanged();
        thumbAdapter.notifyDataSetChanged();
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static BaseActivity getOwnerActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static List getAlbumItems(WeShopAlbumView view) {
        return view.albumItems;
    }

    public static BaseAdapter getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static BaseAdapter getThumbAdapter(WeShopAlbumView view) {
        return view.thumbAdapter;
    }

    public static Selection getSelection(WeShopAlbumView view) {
        return view.selection;
    }

    /** The picked pictures, without the hidden last entry. */
    public static ArrayList<? extends Parcelable> getSelectedPictures(WeShopAlbumView view) {
        // subList up to size - 1 leaves out the hidden entry; with 3 picks, albumItems has 4
        // entries and 3 are copied. The copy is a new list, so later changes to albumItems do not
        // reach it.
        return new ArrayList<AlbumItem>(view.albumItems.subList(0, view.albumItems.size() - 1));
    }

    /** Shows the count of picked pictures as "n/9". */
    public static void setCount(WeShopAlbumView view, int count) {
        view.countView.setText(count + "/9");
    }

    public static TextView getCountView(WeShopAlbumView view) {
        return view.countView;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static TextView getWarningView(WeShopAlbumView view) {
        return view.warningView;
    }

    public static Animation getShakeAnimation(WeShopAlbumView view) {
        return view.shake;
    }

    public static Dialog getLoadingDialog(WeShopAlbumView view) {
        return view.loadingDialog;
    }

    public static Handler getUiHandler(WeShopAlbumView view) {
        return view.uiHandler;
    }
}
