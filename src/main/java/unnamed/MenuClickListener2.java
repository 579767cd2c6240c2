package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.OptionListActivity;

/** The options row of the menu bar: closes the menu and opens the options screen. */
final class MenuClickListener2 implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuClickListener2(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.close();
        adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class).putExtra("isExtends", true));
    }
}
