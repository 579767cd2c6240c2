/*
 * Backs the friend-feed list. Each DynamicItem maps to one of five row kinds, and a row is
 * inflated once per kind from a single layout, with the sections that kind does not use hidden. A
 * holder class matched to the kind is stored as the row's tag. getView then binds by the holder's
 * class, shares the avatar, name, time and content binding, and loads images through the
 * activity's image loader. Because the list recycles rows by view type, a reused row always
 * carries the holder for its item's kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopFriendDynamicView;

/**
 * The rows of the friend feed (layout friend_dynamic_item), one holder a kind: text, up to three
 * photos, more photos with the counts, a video, a shared service.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Every element must be a DynamicItem, since getView casts each one.
     */
    public List items;
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, List items) {
        this.view = view;
        this.items = items;
        activity = WeShopFriendDynamicView.getActivity(view);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the kinds getItemViewType returns, 0 to 4, so that the list keeps a
        // separate recycle pool for each kind.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        DynamicItem item = (DynamicItem) items.get(position);
        switch (item.type) {
            case 2:
                // Photo entries split on their picture count: 2 pictures give kind 1 with three
                // slots, while 5 pictures give kind 2 with five slots and the counts.
                return item.pictures.size() > 3 ? 2 : 1;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                // Any other type, 1 included, is shown as a plain text row.
                return 0;
        }
    }

    public View getView(int position, View row, ViewGroup parent) {
        DynamicItem item = (DynamicItem) items.get(position);
        int kind = getItemViewType(position);
        if (row == null) {
            row = View.inflate(activity, R.layout.friend_dynamic_item, null);
            // Sections are shown or hidden only when a row is inflated, which is enough because a
            // recycled row comes back only for the same kind.
            row.findViewById(R.id.feed_pictures).setVisibility(kind == 1 || kind == 2 ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.feed_video).setVisibility(kind == 3 ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.feed_reply_layout).setVisibility(kind == 4 ? View.VISIBLE : View.GONE);
            // Only the many-photos kind shows the like, comment and share counts.
            row.findViewById(R.id.feed_counts).setVisibility(kind == 2 ? View.VISIBLE : View.GONE);
            row.setTag(holder(kind, row));
        }
        // The branch is chosen by holder class, not by kind; each kind builds a different class,
        // so the two agree.
        Object tag = row.getTag();
        if (tag instanceof FriendDynamicTextHolder) {
            FriendDynamicTextHolder h = (FriendDynamicTextHolder) tag;
            bind(item, h.avatar, h.nickName, h.time, h.content, h.location);
        } else if (tag instanceof FriendDynamicPhotoHolder) {
            FriendDynamicPhotoHolder h = (FriendDynamicPhotoHolder) tag;
            bind(item, h.avatar, h.nickName, h.time, h.content, h.location);
            // At most three pictures show here, which is all kind 1 can hold.
            pictures(item, h.picture1, h.picture2, h.picture3);
        } else if (tag instanceof FriendDynamicHolder) {
            FriendDynamicHolder h = (FriendDynamicHolder) tag;
            bind(item, h.avatar, h.nickName, h.time, h.content, h.location);
            // When there are more than five pictures, only the first five are shown.
            pictures(item, h.picture1, h.picture2, h.picture3, h.picture4, h.picture5);
            h.likeCount.setText(activity.getString(R.string.feed_likes, item.likeCount));
            h.commentCount.setText(activity.getString(R.string.feed_comments, item.commentCount));
            h.shareCount.setText(activity.getString(R.string.feed_shares, item.shareCount));
        } else if (tag instanceof FriendDynamicVideoHolder) {
            FriendDynamicVideoHolder h = (FriendDynamicVideoHolder) tag;
            bind(item, h.avatar, h.nickName, h.time, h.content, h.location);
            // A video entry shows only its cover image, loaded the same way as the pictures.
            activity.imageLoader.loadImage(activity, item.videoCover, h.videoCover, activity.defaultImage, 0, 0, null, 0);
        } else {
            WeShopFriendDynamicViewHolder h = (WeShopFriendDynamicViewHolder) tag;
            // Shared rows keep no location view, so null is passed and bind skips it.
            bind(item, h.avatarView, h.nameView, h.timeView, h.contentView, null);
            // service can be null when the entry had no source or no service name.
            h.replyView.setText(item.source.service);
            h.countView.setText(activity.getString(R.string.feed_comments, item.commentCount));
        }
        return row;
    }

    /**
     * Looks up the views every kind shares first, then adds those of the given kind.
     */
    private Object holder(int kind, View row) {
        RoundImageView avatar = (RoundImageView) row.findViewById(R.id.feed_avatar);
        TextView name = (TextView) row.findViewById(R.id.feed_name);
        TextView time = (TextView) row.findViewById(R.id.feed_time);
        TextView content = (TextView) row.findViewById(R.id.feed_content);
        TextView location = (TextView) row.findViewById(R.id.feed_location);
        LinearLayout pictures = (LinearLayout) row.findViewById(R.id.feed_pictures);
        switch (kind) {
            case 1:
                FriendDynamicPhotoHolder photo = new FriendDynamicPhotoHolder(view);
                photo.avatar = avatar;
                photo.nickName = name;
                photo.time = time;
                photo.content = content;
                photo.location = location;
                photo.pictureContainer = pictures;
                // Picture slots are taken by child index from feed_pictures, so kind 1 expects its
                // first three children to be ImageViews.
                photo.picture1 = (ImageView) pictures.getChildAt(0);
                photo.picture2 = (ImageView) pictures.getChildAt(1);
                photo.picture3 = (ImageView) pictures.getChildAt(2);
                return photo;
            case 2:
                FriendDynamicHolder more = new FriendDynamicHolder(view);
                more.avatar = avatar;
                more.nickName = name;
                more.time = time;
                more.content = content;
                more.location = location;
                more.pictureContainer = pictures;
                more.picture1 = (ImageView) pictures.getChildAt(0);
                more.picture2 = (ImageView) pictures.getChildAt(1);
                more.picture3 = (ImageView) pictures.getChildAt(2);
                // Kind 2 expects five ImageView children in feed_pictures.
                more.picture4 = (ImageView) pictures.getChildAt(3);
                more.picture5 = (ImageView) pictures.getChildAt(4);
                more.likeCount = (TextView) row.findViewById(R.id.feed_likes);
                more.commentCount = (TextView) row.findViewById(R.id.feed_comments);
                more.shareCount = (TextView) row.findViewById(R.id.feed_shares);
                return more;
            case 3:
                FriendDynamicVideoHolder video = new FriendDynamicVideoHolder(view);
                video.avatar = avatar;
                video.nickName = name;
                video.time = time;
                video.content = content;
                video.location = location;
                video.videoContainer = (LinearLayout) row.findViewById(R.id.feed_video);
                video.videoCover = (ImageView) row.findViewById(R.id.feed_video_cover);
                return video;
            case 4:
                // This holder uses its own field names and keeps no location view.
                WeShopFriendDynamicViewHolder shared = new WeShopFriendDynamicViewHolder(view);
                shared.avatarView = avatar;
                shared.nameView = name;
                shared.timeView = time;
                shared.contentView = content;
                shared.replyLayout = (LinearLayout) row.findViewById(R.id.feed_reply_layout);
                shared.replyView = (TextView) row.findViewById(R.id.feed_reply);
                shared.countView = (TextView) row.findViewById(R.id.feed_count);
                return shared;
            default:
                FriendDynamicTextHolder text = new FriendDynamicTextHolder(view);
                text.avatar = avatar;
                text.nickName = name;
                text.time = time;
                text.content = content;
                text.location = location;
                return text;
        }
    }

    /**
     * Fills the fields every kind shares; location is null for a kind that has no location view.
     */
    private void bind(DynamicItem item, RoundImageView avatar, TextView name, TextView time, TextView content,
            TextView location) {
        activity.imageLoader.loadImage(activity, item.avatarUrl, avatar, activity.defaultImage, 0, 0, null, 0);
        name.setText(item.nickName);
        time.setText(item.time);
        content.setText(item.content);
        if (location != null) {
            location.setText(item.location);
        }
    }

    /**
     * Shows slot i only when the item has a picture i, and loads that picture. Slots past the
     * count are hidden so a recycled row does not keep old images; for example 2 pictures in 3
     * slots load slots 0 and 1 and hide slot 2.
     */
    private void pictures(DynamicItem item, ImageView... slots) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].setVisibility(i < item.pictures.size() ? View.VISIBLE : View.GONE);
            if (i < item.pictures.size()) {
                activity.imageLoader.loadImage(activity, item.pictures.get(i), slots[i], activity.defaultImage, 0, 0,
                        null, 0);
            }
        }
    }
}
