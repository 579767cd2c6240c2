/*
 * Closes the image preview panel by sliding it up out of the screen over 500 ms and then hiding
 * it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class MessageImageHideClickListener implements View.OnClickListener {
    private MessageImageClickListener listener;

    MessageImageHideClickListener(MessageImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The reverse of the opening slide, moving from its place to one screen height above it.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.listener.adapter.context.screenHeight * -1);
        animation.setDuration(500L);
        WeShopMessageHistroyListView.getPreviewLayout(this.listener.adapter.view).startAnimation(animation);
        // Hidden once the slide has run, so that it is seen.
        WeShopMessageHistroyListView.getPreviewLayout(this.listener.adapter.view).postDelayed(new Runnable() {
            public void run() {
                WeShopMessageHistroyListView.getPreviewLayout(listener.adapter.view).setVisibility(View.GONE);
            }
        }, 500L);
    }
}
