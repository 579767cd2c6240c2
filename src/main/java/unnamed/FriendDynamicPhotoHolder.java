/*
 * Holds the views of a friend-activity row with avatar, text fields, three pictures and an extra
 * container. The constructor ignores its view argument, so every field stays null until it is
 * assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder
{
    RoundImageView avatar;
    TextView nickName;
    TextView time;
    TextView content;
    TextView location;
    LinearLayout pictureContainer;
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    LinearLayout extraContainer;
    
    FriendDynamicPhotoHolder(WeShopFriendDynamicView view)
    {
        
    }
}
