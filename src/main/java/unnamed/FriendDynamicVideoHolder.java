/*
 * Holds the views of a friend-activity row with text fields, picture and video containers, a video
 * cover and a LayoutImageView for pictures. The constructor ignores its view argument, so every
 * field stays null until it is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.component.LayoutImageView;
import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class FriendDynamicVideoHolder
{
    RoundImageView avatar;
    TextView nickName;
    TextView time;
    TextView content;
    TextView location;
    LinearLayout pictureContainer;
    LinearLayout videoContainer;
    ImageView videoCover;
    LayoutImageView pictures;
    
    FriendDynamicVideoHolder(WeShopFriendDynamicView view)
    {
        
    }
}
