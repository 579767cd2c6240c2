package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActionItem;

/**
 * The generic screen: puts up the view for the ActionItem it is started with (extra
 * "ActionItem"). An item whose view is not in the app shows its title.
 */
public class BaseActivity extends Activity {
    public ActionItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        TextView title = new TextView(this);
        title.setText(item == null || item.text == null ? "" : item.text);
        setContentView(title);
    }
}
