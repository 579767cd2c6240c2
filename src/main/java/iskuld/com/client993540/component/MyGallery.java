package iskuld.com.client993540.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The gallery of the gallery modules; its steps may be asked for from any thread. */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToNext() {
        step(1);
    }

    public void scrollToPrevious() {
        step(-1);
    }

    private void step(final int delta) {
        post(new Runnable() {
            public void run() {
                int position = getSelectedItemPosition() + delta;
                if (position >= 0 && position < getCount()) {
                    setSelection(position, true);
                }
            }
        });
    }
}
