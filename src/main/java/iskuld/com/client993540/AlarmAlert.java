package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The screen that the new-content notification opens: it shows the new content (extra "NewContent"). */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra("NewContent"));
        setContentView(content);
    }
}
