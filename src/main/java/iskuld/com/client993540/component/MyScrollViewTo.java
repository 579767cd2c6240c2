/*
 * Lets the child be pulled past either end by scrolling the child itself, not the ScrollView, and
 * counts the pull in offset. On release, a nonzero offset gets a step of the same sign and starts
 * ScrollHandler. ScrollHandler reads offset, step and scrolling through the static getters and
 * changes offset with moveOffset.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A ScrollView whose content can be pulled past either end; on release, ScrollHandler eases it
 * back step by step.
 */
public class MyScrollViewTo extends ScrollView {
    private static final int STEP = 10;
    private final ScrollHandler scrollHandler = new ScrollHandler(this);
    private int offset;
    private int step;
    private boolean scrolling;
    private float lastY;

    public MyScrollViewTo(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContentView(this);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            scrolling = false;
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves up. atTop means the view cannot scroll up further
            // while the finger pulls down.
            int dy = (int) (lastY - event.getY());
            lastY = event.getY();
            boolean atTop = !canScrollVertically(-1) && dy < 0;
            boolean atBottom = !canScrollVertically(1) && dy > 0;
            // While any pull remains, every move goes to the offset, so it can be pushed back
            // before normal scrolling resumes. Returning true keeps the ScrollView from scrolling
            // too.
            if (content != null && (offset != 0 || atTop || atBottom)) {
                offset += dy;
                content.scrollTo(0, offset);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (offset != 0) {
                // For example, offset 35 gives step 10, so each moveOffset brings it to 25, then
                // 15, and so on.
                step = offset > 0 ? STEP : -STEP;
                scrolling = true;
                scrollHandler.sendEmptyMessage(0);
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    public static int getOffset(MyScrollViewTo view) {
        return view.offset;
    }

    public static void setOffset(MyScrollViewTo view, int offset) {
        view.offset = offset;
    }

    /** Moves the offset towards 0 by step, which has the offset's sign. */
    public static void moveOffset(MyScrollViewTo view, int step) {
        view.offset -= step;
    }

    public static int getStep(MyScrollViewTo view) {
        return view.step;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    public static View getContentView(MyScrollViewTo view) {
        return view.getChildAt(0);
    }
}
