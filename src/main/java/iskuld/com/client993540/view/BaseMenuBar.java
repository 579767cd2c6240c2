/*
 * Builds a menu panel from base_menu_bar, fills its list through MenuAdapter and starts hidden.
 * open and close run a 300 ms horizontal slide. They do nothing while a slide is running or when
 * the panel is already in the requested state. The animating and visible flags they check change
 * only through the static setAnimating and setVisible.
 */
package iskuld.com.client993540.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import iskuld.com.client993540.R;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuCloseClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;
import unnamed.RefreshCallback;

/**
 * The slide-out menu of content screens: home, options and refresh rows, then the screen's own
 * actions. It slides in on open() and out on close().
 */
public class BaseMenuBar extends LinearLayout {
    private ImageLoader imageLoader = new ImageLoader();
    private RefreshCallback refreshListener;
    private boolean animating;
    private boolean visible;

    public BaseMenuBar(Activity activity, ArrayList items, String title, RefreshCallback refreshListener) {
        super(activity);
        this.refreshListener = refreshListener;
        inflate(activity, R.layout.base_menu_bar, this);
        findViewById(R.id.menu_close).setOnClickListener(new MenuCloseClickListener(this));
        ((ListView) findViewById(R.id.menu_list)).setAdapter(new MenuAdapter(this, activity, items, title));
        // Starts hidden, which matches visible being false.
        setVisibility(View.GONE);
    }

    /** Slides the menu in. */
    public void open() {
        if (animating || visible) {
            return;
        }
        // Made visible before the slide, so it is drawn while it moves in from one full width to
        // the left.
        setVisibility(View.VISIBLE);
        slide(-1, 0, new MenuShowAnimationListener(this));
    }

    /** Slides the menu out. */
    public void close() {
        if (animating || !visible) {
            return;
        }
        slide(0, -1, new MenuHideAnimationListener(this));
    }

    private void slide(float from, float to, Animation.AnimationListener listener) {
        // Offsets are fractions of the bar's own width: -1 is one full width to the left and 0 is
        // its place. The vertical offset stays 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    public boolean isOpen() {
        return visible;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }

    public static RefreshCallback getRefreshListener(BaseMenuBar bar) {
        return bar.refreshListener;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static void setVisible(BaseMenuBar bar, boolean visible) {
        bar.visible = visible;
        // Keeps the visibility in step with the flag, so a closed bar takes no layout space.
        bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
