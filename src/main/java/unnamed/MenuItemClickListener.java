package unnamed;

import android.view.View;

/** An action row of the menu bar: closes the menu and opens the action. */
final class MenuItemClickListener implements View.OnClickListener {
    private MenuAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        adapter.menuBar.close();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
