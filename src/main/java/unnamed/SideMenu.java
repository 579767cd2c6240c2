/*
 * A vertical dark-grey LinearLayout that starts hidden; addEntry appends a padded white TextView
 * per call, and open or closed is only its visibility, which toggle and close switch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The map screen's side menu: a panel that opens and closes, listing the places on the map. */
public class SideMenu extends LinearLayout {
    public SideMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        // Starts as GONE, so the panel takes no space until toggle opens it.
        setVisibility(GONE);
    }

    public void addEntry(String text) {
        TextView entry = new TextView(getContext());
        entry.setText(text);
        entry.setTextColor(Color.WHITE);
        entry.setPadding(20, 20, 20, 20);
        addView(entry);
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        // INVISIBLE also counts as closed, so toggle from INVISIBLE makes it VISIBLE.
        setVisibility(isOpen() ? GONE : VISIBLE);
    }

    public void close() {
        setVisibility(GONE);
    }
}
