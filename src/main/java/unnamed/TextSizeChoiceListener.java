/*
 * Saves the chosen text appearance, closes the reader's dialog, resets it to page 1 and reloads
 * the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** A text size picked in the content reader's dialog: stored under "htmlshow", then page 1 reloads. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    /**
     * The dialog's choice index picks from this table: 0 small, 1 medium, 2 large, so its choices
     * must come in this order and number at most three.
     */
    private static final int[] STYLES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
            android.R.style.TextAppearance_Large};
    private final TextSizeMenuListener listener;

    TextSizeChoiceListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
        listener.view.dialog.dismiss();
        // The page is set before the loader thread starts so that the reload reads page 1.
        listener.view.CurrentPage = 1;
        new Thread(listener.view.loadContent).start();
    }
}
