package iskuld.com.client993540.component;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * A RelativeLayout that keeps a nearly flat rightward drag from its children while both
 * swiping and scrolling are enabled (see SwipeGestureListener).
 */
public class LayoutRelative extends RelativeLayout {
    public boolean swipeEnabled = true;
    public boolean scrollEnabled = true;
    private boolean touched;
    private final GestureDetector gestureDetector;

    public LayoutRelative(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = false;
        }
        return gestureDetector.onTouchEvent(event);
    }

    public static void setTouched(LayoutRelative layout, boolean touched) {
        layout.touched = touched;
    }

    public static boolean isTouched(LayoutRelative layout) {
        return layout.touched;
    }

    /** The handler of the layout's thread; null while the layout is not attached. */
    public static Handler getScrollHandler(LayoutRelative layout) {
        return layout.getHandler();
    }
}
