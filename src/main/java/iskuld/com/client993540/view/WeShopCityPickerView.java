/*
 * Lets the user pick a place by walking down a tree of places, one level at a time, starting from
 * the list in the activity's intent. Each tap loads that place's children on a new thread through
 * AppLog.loadCityList. The result is posted back to the UI thread, which then shows an error
 * toast, replaces the rows with the children, or ends the activity with the chosen path.
 */
package iskuld.com.client993540.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;

import unnamed.AppLog;
import unnamed.CityItem;
import unnamed.CityListResult;

/**
 * The city picker (code 200005, extra "cityListInfo", the provinces): a tap on a place shows the
 * places under it; a place with none ends the pick, which returns the path from the province
 * down (result 10000, extra "preCity").
 */
public class WeShopCityPickerView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Places chosen so far, top level first. A place is added only after its load succeeds, so an
     * error toast or a thrown exception leaves the path as it was.
     */
    private final ArrayList<CityItem> path = new ArrayList<CityItem>();

    public WeShopCityPickerView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        show((CityListResult) activity.getIntent().getSerializableExtra("cityListInfo"));
    }

    private void show(CityListResult list) {
        removeAllViews();
        for (final CityItem city : list.cities) {
            TextView row = new TextView(activity);
            row.setText(city.name);
            row.setPadding(20, 20, 20, 20);
            row.setOnClickListener(new OnClickListener() {
                public void onClick(android.view.View v) {
                    // The load is network work and must stay off the UI thread; load hands its
                    // outcome back through post.
                    new Thread(new Runnable() {
                        public void run() {
                            load(city);
                        }
                    }).start();
                }
            });
            addView(row);
        }
    }

    private void load(final CityItem city) {
        try {
            final CityListResult list = AppLog.loadCityList(activity, city.code);
            post(new Runnable() {
                public void run() {
                    if (!list.errorInfo.success) {
                        Toast.makeText(activity, list.errorInfo.message, Toast.LENGTH_SHORT).show();
                    } else if (list.hasChildren) {
                        path.add(city);
                        show(list);
                    } else {
                        path.add(city);
                        // For this extra CityItem must be Parcelable; the path holds every step
                        // from the first level down to the place with no children.
                        activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", path));
                        activity.finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
