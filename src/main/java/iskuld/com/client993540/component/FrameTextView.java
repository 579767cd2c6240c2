package iskuld.com.client993540.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/** The text of a text module, in a frame of the page's frame colour. */
public class FrameTextView extends TextView {
    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frames the text; kind 1 (highlighted) is filled with the module's highlight colour at a tenth. */
    public void applyStyle(ModuleConfig config, int kind, int frameColor) {
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(kind == 1 ? 3 : 1, frameColor);
        frame.setColor(kind == 1 ? (config.highlightColor & 0x00ffffff) | 0x1a000000 : 0);
        setBackground(frame);
    }
}
