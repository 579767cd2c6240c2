/*
 * Inflates the module image item layout into this LinearLayout and keeps the FrameImageView found
 * in it in a public field, so other code can reach it directly.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.FrameImageView;
import iskuld.com.client993540.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout {
	public FrameImageView imageView;

	public FrameImageLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_item_image, this);
		this.imageView = ((FrameImageView) findViewById(R.id.gallery_rank_frame_image));
	}
}
