/*
 * Holds the views of one friend-dynamic row: avatar, name, time, content, reply text and layout,
 * delete icon and count; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class WeShopFriendDynamicViewHolder {
    RoundImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView replyView;
    LinearLayout replyLayout;
    ImageView deleteView;
    TextView countView;

    WeShopFriendDynamicViewHolder(WeShopFriendDynamicView view) {
    }
}
