/*
 * Tracks a menu bar's show animation. The animating flag is raised on start, and the bar is marked
 * visible and the flag cleared only on end. Repeats change nothing.
 */
package unnamed;

import android.view.animation.Animation;

import iskuld.com.client993540.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuShowAnimationListener(BaseMenuBar argMenuBar) {
        menuBar = argMenuBar;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        BaseMenuBar.setVisible(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
