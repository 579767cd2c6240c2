/*
 * Tracks a menu bar's hide animation. The animating flag is raised when it starts, and the bar is
 * marked invisible and the flag cleared only when it ends, so both flags describe the finished
 * animation. Repeats change nothing.
 */
package unnamed;

import android.view.animation.Animation;

import iskuld.com.client993540.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuHideAnimationListener(BaseMenuBar argMenuBar) {
        menuBar = argMenuBar;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        BaseMenuBar.setVisible(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
