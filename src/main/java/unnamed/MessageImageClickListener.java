/*
 * Opens the image preview panel for a chat message's attached image. It looks up the message's
 * imageId in the view's image list, then fills the preview image, title and date. It then slides
 * the panel down from above the screen and wires the close button to
 * MessageImageHideClickListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageImageClickListener implements View.OnClickListener {
    final MessageHistoryAdapter adapter;
    private ChatMessage message;

    MessageImageClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // If there is no image list, or no item has a matching id, the click does nothing.
        if(WeShopMessageHistroyListView.getImageList(this.adapter.view) != null) {
            Iterator iterator = WeShopMessageHistroyListView.getImageList(this.adapter.view).iterator();

            ImageItem item;
            // Linear search that returns when the iterator runs out and stops at the first item
            // whose id matches.
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                item = (ImageItem)iterator.next();
            } while(item.id != this.message.imageId);

            // The preview is a square three fifths of the screen width, for example 432px on a
            // 720px screen, and that size is also requested from the server.
            int size = this.adapter.context.screenWidth * 3 / 5;
            WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().width = size;
            WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).getLayoutParams().height = size;
            WeShopMessageHistroyListView.getPreviewImage(this.adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
            this.adapter.context.imageLoader.loadImage(this.adapter.context, AppLog.buildImageUrl(this.adapter.context, item.url, size, size), WeShopMessageHistroyListView.getPreviewImage(this.adapter.view), this.adapter.context.defaultImage, size, size, null, 0);
            WeShopMessageHistroyListView.getPreviewTitle(this.adapter.view).setText(item.title);
            WeShopMessageHistroyListView.getPreviewTime(this.adapter.view).setText(item.date.format());
            WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).setVisibility(View.VISIBLE);
            // Starts one full screen height above its place and slides into it over 500 ms, while
            // the listener turns the arrow.
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, this.adapter.context.screenHeight * -1, 0.0F);
            animation.setAnimationListener(new MessageImageAnimationListener(this));
            animation.setDuration(500L);
            WeShopMessageHistroyListView.getPreviewLayout(this.adapter.view).startAnimation(animation);
            // The close listener is set on each open, replacing any earlier one.
            WeShopMessageHistroyListView.getPreviewCloseButton(this.adapter.view).setOnClickListener(new MessageImageHideClickListener(this));
        }

    }
}
