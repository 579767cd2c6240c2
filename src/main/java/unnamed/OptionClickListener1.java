package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.R;

/** "Share" row of the options: offers the app's name to the phone's share targets. */
final class OptionClickListener1 implements View.OnClickListener {
    private OptionListAdapter adapter;

    OptionClickListener1(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, adapter.activity.getString(R.string.app_name));
        adapter.activity.startActivity(Intent.createChooser(intent, adapter.activity.getString(R.string.option_share)));
    }
}
