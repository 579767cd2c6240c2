/*
 * Holds the views of one friend-activity row: avatar, text fields, up to five pictures and the
 * like, comment and share counts. The constructor ignores its view argument, so every field stays
 * null until code in this package assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder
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
    ImageView picture4;
    ImageView picture5;
    TextView likeCount;
    TextView commentCount;
    TextView shareCount;
    
    FriendDynamicHolder(WeShopFriendDynamicView view)
    {
        
    }
}
