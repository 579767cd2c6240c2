/*
 * An editor-action listener that does nothing; returning false reports the action as unhandled, so
 * the TextView's default behaviour for it still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import iskuld.com.client993540.view.ActionView;

public final class NullEditorActionListener implements TextView.OnEditorActionListener {
    public NullEditorActionListener(ActionView paramActionView) {
    }

    public final boolean onEditorAction(TextView paramTextView, int paramInt,
                                        KeyEvent paramKeyEvent) {
        return false;
    }
}
