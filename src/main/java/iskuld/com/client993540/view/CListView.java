/*
 * A vertical LinearLayout; setup appends one HTML-rendered TextView row per entry of the loaded
 * data, or a single "list empty" row when there are no entries. A tap on a row launches that
 * entry's first action with a null third argument, and a row whose entry has no actions does
 * nothing. setup never removes rows, so calling it twice shows the entries twice.
 */
package iskuld.com.client993540.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GalleryData;
import unnamed.GalleryEntry;

/** A loaded list (the favourites) as rows of text, on a screen of its own or inside another; a row opens its action. */
public class CListView extends LinearLayout {
    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setup(final BaseActivity activity, ActionItem item, GalleryData data) {
        if (data.entries.isEmpty()) {
            TextView empty = new TextView(activity);
            empty.setText(R.string.list_empty);
            addView(empty);
        }
        for (final GalleryEntry entry : data.entries) {
            TextView row = new TextView(activity);
            // The entry text is parsed as HTML, so its tags are rendered, not shown as raw text.
            row.setText(Html.fromHtml(entry.text));
            row.setPadding(20, 20, 20, 20);
            row.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    if (!entry.actions.isEmpty()) {
                        // Only the first of an entry's actions is used.
                        ActionLauncher.launch(activity, (ActionItem) entry.actions.get(0), null);
                    }
                }
            });
            addView(row);
        }
    }
}
