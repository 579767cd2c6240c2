/*
 * Listens to the preview panel's slide-in animation and turns the view's arrow icon. It rotates
 * the arrow to 180 degrees at the start and to 360 at the end, which looks the same as no
 * rotation.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class MessageImageAnimationListener implements Animation.AnimationListener {
    private MessageImageClickListener listener;

    MessageImageAnimationListener(MessageImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // setRotation needs API 11, Honeycomb, so older devices skip the arrow turn.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopMessageHistroyListView.getArrowView(this.listener.adapter.view).setRotation(180.0F);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopMessageHistroyListView.getArrowView(this.listener.adapter.view).setRotation(360.0F);
        }

    }
}
