package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one row of the menu bar. */
final class MenuHolder {
    ImageView icon;
    TextView label;

    MenuHolder(MenuAdapter adapter) {
    }
}
