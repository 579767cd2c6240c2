/*
 * Caches one chat row's avatar, time, text and image views as the row's tag, so
 * MessageHistoryAdapter can rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class MessageViewHolder {
    ImageView avatarView;
    TextView timeView;
    TextView contentView;
    ImageView imageView;

    MessageViewHolder(WeShopMessageHistroyListView view) {
    }
}
