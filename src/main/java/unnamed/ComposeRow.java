/*
 * A row view that inflates the compose layout into itself and keeps references to its icon,
 * button, text input and character counter. Callers such as CharCountWatcher can then read and
 * update them without looking them up again. The ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

public final class ComposeRow extends LinearLayout {
    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView counter;

    public ComposeRow(ActionView paramActionView, Context context) {
        super(context);
        inflate(context, R.layout.action_compose_row, this);
        icon = (ImageView) findViewById(R.id.statusIcon);
        button = (Button) findViewById(R.id.statusButton);
        input = (EditText) findViewById(R.id.statusText);
        counter = (TextView) findViewById(R.id.textCounter);
    }
}
