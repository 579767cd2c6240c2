/*
 * ListView adapter for the chat history screen, built over the same message list that the view and
 * its runnables change. Each ChatMessage with a non-zero messageId becomes a chat row inflated
 * from the self or other layout, with avatar, text, time and optional image. The messageId 0
 * placeholder becomes a load-more row, and tapping it starts the next history load. Chat row views
 * are cached in a MessageViewHolder stored as the row's tag. Image and avatar taps get listeners
 * bound to the row's message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {
    final WeShopMessageHistroyListView view;
    BaseActivity context;
    ArrayList items;
    private LayoutInflater inflater;
    /**
     * View-type ids returned by getItemViewType: self messages use 0 and others 1, so ListView
     * recycles each layout separately.
     */
    private int viewTypeText = 0;
    private int viewTypeImage = 1;
    /**
     * Pixel size for 48dp, used as both width and height of the requested avatar.
     */
    private int imageSize;

    public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity context, ArrayList items) {
        this.view = view;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.imageSize = AppUtils.dipToPxFloat(context, 48.0F);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted at the top.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // getViewTypeCount must stay 2 to match these two values.
        return ((ChatMessage)this.items.get(position)).isSelf?this.viewTypeText:this.viewTypeImage;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ChatMessage message = (ChatMessage)this.items.get(position);
        if(message.messageId != 0L) {
            MessageViewHolder holder;
            // A recycled view is reused only when it carries a holder. Load-more rows are built
            // without a tag, so a fresh chat row is inflated in their place.
            if(convertView != null && convertView.getTag() != null) {
                holder = (MessageViewHolder)convertView.getTag();
            } else {
                holder = new MessageViewHolder(this.view);
                // A recycled row of the same view type already has the matching layout, because
                // getItemViewType also splits on isSelf.
                if(message.isSelf) {
                    convertView = View.inflate(this.context, R.layout.chat_row_self, null);
                } else {
                    convertView = View.inflate(this.context, R.layout.chat_row_other, null);
                }

                holder.timeView = (TextView)convertView.findViewById(R.id.chat_time);
                holder.avatarView = (ImageView)convertView.findViewById(R.id.chat_avatar);
                convertView.findViewById(2131362311);
                holder.contentView = (TextView)convertView.findViewById(R.id.chat_text);
                convertView.findViewById(2131362313);
                holder.imageView = (ImageView)convertView.findViewById(R.id.chat_image);
                convertView.setTag(holder);
            }

            // The avatar is requested on every bind as an imageSize square, with the activity's
            // default avatar as placeholder.
            this.context.imageLoader.loadImage(this.context, AppLog.buildImageUrl(this.context, message.imageUrl, this.imageSize, this.imageSize), holder.avatarView, this.context.defaultAvatar, this.imageSize, this.imageSize, null, 0);
            // Listeners are replaced on each bind, so a recycled row acts on its current message.
            holder.avatarView.setOnClickListener(new MessageAvatarClickListener(this, message));
            if(message.text != null && !message.text.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                // Text bubbles are capped at half the screen width, for example 360px on a 720px
                // screen.
                holder.contentView.setMaxWidth(this.context.screenWidth * 1 / 2);
                holder.contentView.setText(message.text);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }

            // An empty time, set by the 20-minute rule in the loaders, hides the time label.
            if(message.time.equals("")) {
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(message.time);
            }

            // An imageId of 0 means there is no attached image. Otherwise the image view is shown
            // and tapping it opens the preview.
            if(message.imageId == 0L) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setOnClickListener(new MessageImageClickListener(this, message));
            }
        } else {
            // "load more" row for the placeholder item
            convertView = this.inflater.inflate(R.layout.list_more_row, null);
            // Only the load_more view stays visible, and the other row parts are hidden.
            convertView.findViewById(R.id.load_more).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.item_icon).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_extra).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_info).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_action).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_title).setVisibility(View.GONE);
            // Tapping the row starts loading the next older page.
            convertView.setOnClickListener(new ReloadClickListener2(this));
        }

        return convertView;
    }
}
