/*
 * A header row view that inflates its layout into itself and keeps references to the top bar, the
 * comment row, an image view and a button, for the owning view to fill and wire up. The ActionView
 * argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

public final class HeaderRow extends LinearLayout {
    public RelativeLayout topRow;
    public RelativeLayout bottomRow;
    public ImageView avatar;
    public Button action;

    public HeaderRow(ActionView paramActionView, Context context) {
        super(context);
        inflate(context, R.layout.action_header_row, this);
        topRow = (RelativeLayout) findViewById(R.id.topBar);
        bottomRow = (RelativeLayout) findViewById(R.id.commentRow);
        avatar = (ImageView) findViewById(R.id.imageView1);
        action = (Button) findViewById(R.id.button1);
    }
}
