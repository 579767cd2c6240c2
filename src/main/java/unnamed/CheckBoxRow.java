/*
 * A row view that inflates the check-row layout into itself and exposes its checkbox; the
 * ActionView argument is accepted but not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

public final class CheckBoxRow extends LinearLayout {
    public CheckBox checkBox;

    public CheckBoxRow(ActionView paramActionView, Context context) {
        super(context);
        inflate(context, R.layout.action_check_row, this);
        checkBox = (CheckBox) findViewById(R.id.checkBox1);
    }
}
