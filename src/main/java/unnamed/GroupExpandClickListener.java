/*
 * Builds a dialog list from the texts of the entry's actions, in list order. The tapped position
 * then picks the action to launch through the adapter's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The ">>" button of a full-list row with several actions: offers them, and runs the one chosen. */
final class GroupExpandClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private GalleryEntry entry;

    GroupExpandClickListener(CListFullAdapter adapter, GalleryEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        CharSequence[] titles = new CharSequence[entry.actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) entry.actions.get(i)).text;
        }
        // The dialog's which is an index into the same entry.actions list the titles were read
        // from, so a title and its action share a position only while that list is unchanged.
        new AlertDialog.Builder(adapter.activity).setItems(titles, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActionLauncher.launch(adapter.activity, (ActionItem) entry.actions.get(which), null);
            }
        }).show();
    }
}
