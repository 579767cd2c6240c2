package unnamed;

import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;

/** Loads, once for the app, the image that pictures show until they are loaded. */
public class ImageLoadTask extends AsyncTask<Object, Void, Object> {
    private final BaseActivity activity;

    public ImageLoadTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return activity.getResources().getDrawable(R.drawable.icon, null);
    }

    @Override
    protected void onPostExecute(Object image) {
        activity.defaultImage = image;
        MyApplication.dataLoaded = true;
    }
}
