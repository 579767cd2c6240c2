package unnamed;

import android.view.View;

import iskuld.com.client993540.MyApplication;

/** "Exit" row of the options: closes every screen of the app. */
final class OptionClickListener6 implements View.OnClickListener {
    OptionClickListener6(OptionListAdapter adapter) {
    }

    public final void onClick(View view) {
        MyApplication.instance.exitAll();
    }
}
