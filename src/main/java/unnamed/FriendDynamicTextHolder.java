/*
 * Holds the views of a friend-activity row with text fields, a picture container, a video
 * container with its cover image and a status text. The constructor sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder
{
    RoundImageView avatar;
    TextView nickName;
    TextView time;
    TextView content;
    TextView location;
    LinearLayout pictureContainer;
    LinearLayout videoContainer;
    ImageView videoCover;
    TextView status;
    
    FriendDynamicTextHolder(WeShopFriendDynamicView view)
    {
        
    }
}
