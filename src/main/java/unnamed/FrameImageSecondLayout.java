/*
 * Does the same as FrameImageLayout: it inflates the module image item layout into this
 * LinearLayout and keeps its FrameImageView in a public field for other code to reach.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.FrameImageView;
import iskuld.com.client993540.component.ModulePageLayout;

public final class FrameImageSecondLayout extends LinearLayout {
	public FrameImageView imageView;

	public FrameImageSecondLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_item_image, this);
		this.imageView = ((FrameImageView) findViewById(R.id.gallery_rank_frame_image));
	}
}
