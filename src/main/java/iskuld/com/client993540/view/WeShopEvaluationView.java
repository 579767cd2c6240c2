/*
 * Builds the evaluation screen for the activity's item: a title, an add-pictures button wired
 * through WeShopEvaluationHolder, and a list backed by an ImageUploadAdapter. The view registers
 * itself as the activity's result callback, so picker results arrive in onActivityResult. That
 * method replaces the current selection and starts one ImageUploadTask for each picture whose id
 * has no upload row yet. Upload rows and the selection are kept apart: rows are only added here,
 * while selectedPics holds only the latest pick, which getImagePath searches. Static accessors
 * expose the view's state, including a main-thread Handler.
 */
package iskuld.com.client993540.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.ActivityResultCallback;
import unnamed.AlbumItem;
import unnamed.ImageUploadAdapter;
import unnamed.ImageUploadTask;
import unnamed.UploadItem;
import unnamed.WeShopEvaluationHolder;

/**
 * The evaluation of an order's item (code 200004): "Add pictures" opens the photo picker with the
 * current selection; each newly picked picture is uploaded, and its row shows the progress.
 */
public class WeShopEvaluationView extends LinearLayout implements ActivityResultCallback {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so runnables posted through getHandler run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the activity's item as its one entry from construction on.
     */
    private final List coverInfos = new ArrayList();
    /**
     * Replaced, not merged, by each accepted picker result; until the first pick it is empty, so
     * getImagePath returns null.
     */
    private ArrayList<AlbumItem> selectedPics = new ArrayList<AlbumItem>();
    private final ImageUploadAdapter uploadAdapter = new ImageUploadAdapter();
    private final List uploadedImages = new ArrayList();

    public WeShopEvaluationView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        coverInfos.add(activity.item);
        TextView title = new TextView(activity);
        title.setText(activity.item.text);
        addView(title);
        Button add = new Button(activity);
        add.setText(R.string.evaluation_add_pictures);
        new WeShopEvaluationHolder(this, add);
        addView(add);
        ListView list = new ListView(activity);
        list.setAdapter(uploadAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registers this view so the activity hands its results to onActivityResult.
        BaseActivity.setResultCallback(activity, this);
    }

    /** The picker's pictures (50000, extra "SelectedPics"; none when cancelled): the new ones are uploaded. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null on a cancel; picked is then null and the guard below returns.
        ArrayList<AlbumItem> picked = data == null ? null : data.<AlbumItem>getParcelableArrayListExtra("SelectedPics");
        if (requestCode != 60234 || resultCode != 50000 || picked == null) {
            return;
        }
        // Taken before the loop so that upload tasks started below can find their paths through
        // getImagePath.
        selectedPics = picked;
        for (AlbumItem picture : picked) {
            boolean known = false;
            for (UploadItem item : uploadAdapter.items) {
                // Scans every row without stopping early and matches by id with equals.
                known |= item.id.equals(picture.id);
            }
            if (!known) {
                uploadAdapter.items.add(new UploadItem(picture.id, 1));
                // size() - 1 is the index of the row just added: with rows [a] and a new pick [a,
                // b], only b is added and its task gets index 1.
                new ImageUploadTask(this, uploadAdapter.items.size() - 1).execute();
            }
        }
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static List getCoverInfos(WeShopEvaluationView view) {
        return view.coverInfos;
    }

    public static ArrayList<? extends Parcelable> getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static ImageUploadAdapter getUploadAdapter(WeShopEvaluationView view) {
        return view.uploadAdapter;
    }

    public static List getUploadedImages(WeShopEvaluationView view) {
        return view.uploadedImages;
    }

    /** The file of the picked picture with the id. */
    public static String getImagePath(WeShopEvaluationView view, String id) {
        // Searches only the latest selection, so an id that was dropped from it yields null.
        for (AlbumItem picture : view.selectedPics) {
            if (picture.id.equals(id)) {
                return picture.path;
            }
        }
        return null;
    }

    public static Handler getHandler(WeShopEvaluationView view) {
        return view.handler;
    }
}
