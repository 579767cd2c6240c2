package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The download row of the menu bar: closes the menu and opens the app's download link. */
final class MenuClickListener3 implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuClickListener3(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.close();
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ApiHelper.getServerUrl(adapter.activity, "") + "/download/app.apk")));
    }
}
