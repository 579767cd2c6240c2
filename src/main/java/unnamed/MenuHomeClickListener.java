/*
 * Closes the menu and returns to main. CLEAR_TOP with SINGLE_TOP removes activities above an
 * existing main instance and delivers the intent to it instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.main;

final class MenuHomeClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuHomeClickListener(MenuAdapter argOwner) {
        adapter = argOwner;
    }

    public final void onClick(View view) {
        adapter.menuBar.close();
        Intent localIntent = new Intent(adapter.activity, main.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(localIntent);
    }
}
