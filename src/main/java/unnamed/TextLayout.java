/*
 * Inflates a framed text cell and styles it from the module config: a width per column when asked,
 * a frame style by highlight state, a text colour, text size 15, padding 10 and gravity by code.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.FrameTextView;
import iskuld.com.client993540.component.ModulePageLayout;

public final class TextLayout extends LinearLayout {
    public FrameTextView textView;

    public TextLayout(ModulePageLayout layout, Context context,
            ModuleConfig style, boolean highlight) {
        super(context);
        inflate(context, R.layout.moduledetail_text_content, this);
        textView = (FrameTextView) findViewById(R.id.text_content);
        // The width is set only when columns are set and ratio is above 1: content width less 20,
        // divided by columns, less 3; e.g. 720 wide with 2 columns gives 347. Ratio 3 also forces
        // a single line.
        if (style.columns > 0 && style.ratio > 1) {
            textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(layout) - 20)
                    / style.columns - 3;
            if (style.ratio == 3) {
                textView.setSingleLine(true);
            }
        }
        // Highlighted cells get frame style 1 and plain cells get frame style 2.
        textView.applyStyle(style, highlight ? 1 : 2,
                ModulePageLayout.getFrameStyle(layout));
        if (highlight) {
            textView.setTextColor(style.highlightColor);
        } else {
            textView.setTextColor(style.normalColor);
        }
        textView.setTextSize(15);
        textView.setPadding(10, 10, 10, 10);
        // Gravity codes 1, 2 and 3 mean centred, left or right, vertically centred; other codes
        // keep the gravity from the layout.
        switch (style.gravity) {
            case 1:
                textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                textView.setGravity(Gravity.LEFT
                        | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                textView.setGravity(Gravity.RIGHT
                        | Gravity.CENTER_VERTICAL);
                break;
        }
    }
}
