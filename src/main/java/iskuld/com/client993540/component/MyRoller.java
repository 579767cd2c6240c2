/*
 * Stacks two full-size frames, with the white next frame added last so it lies over and hides the
 * current one. setAnimation slides both at once for 500 ms. Callers fill the public containers.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * The rolling module: shows the current page and rolls the next one in over it (rollAnimation 1
 * from the side, any other from below).
 */
public class MyRoller extends FrameLayout {
    public FrameLayout currentContainer;
    public FrameLayout nextContainer;

    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentContainer = new FrameLayout(context);
        nextContainer = new FrameLayout(context);
        nextContainer.setBackgroundColor(Color.WHITE);
        addView(currentContainer);
        addView(nextContainer);
    }

    public void setAnimation(int kind) {
        boolean side = kind == 1;
        // Side: current goes from 0 to -1 of its own width, out to the left, while next comes in
        // from +1. Otherwise both move along Y: current up and out, next up from one height below.
        currentContainer.startAnimation(slide(0, side ? -1 : 0, 0, side ? 0 : -1));
        nextContainer.startAnimation(slide(side ? 1 : 0, 0, side ? 0 : 1, 0));
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        // Keeps the end position; without it both frames would snap back to where they started
        // when the animation ends.
        animation.setFillAfter(true);
        return animation;
    }
}
