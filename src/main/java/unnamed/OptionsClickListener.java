/*
 * Handler for MainListAdapter's Options row. It opens OptionListActivity with isExtends set to
 * true and HideAccount copied from main's model at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.main;

final class OptionsClickListener implements View.OnClickListener {
    private MainListAdapter adapter;

    OptionsClickListener(MainListAdapter argAdapter) {
        adapter = argAdapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getModel(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
