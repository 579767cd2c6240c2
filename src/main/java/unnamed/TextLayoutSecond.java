/*
 * Inflates the same framed text layout as TextLayout but applies no styling, leaving its
 * FrameTextView in a public field for the caller to set up.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.FrameTextView;
import iskuld.com.client993540.component.ModulePageLayout;

public final class TextLayoutSecond extends LinearLayout {
    public FrameTextView textView;

    public TextLayoutSecond(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.moduledetail_text_content, this);
        textView = (FrameTextView) findViewById(R.id.text_content);
    }
}
