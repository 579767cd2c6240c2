package iskuld.com.client993540.view;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The content reader's page view (web-media area). Only what the share button of its page reads is
 * here: the screen it is shown on.
 */
public class ContentShowView extends LinearLayout {
    public Activity context;

    public ContentShowView(Activity context) {
        super(context);
        this.context = context;
    }
}
