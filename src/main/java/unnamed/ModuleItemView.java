/*
 * Single module item view that inflates the moduleitem layout into itself and exposes its title
 * view for callers to fill. The constructor does not use the page layout argument.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.FrameTextView;
import iskuld.com.client993540.component.ModulePageLayout;

public final class ModuleItemView extends LinearLayout {
	public FrameTextView titleView;

	public ModuleItemView(ModulePageLayout paramModulePageLayout,
			Context context) {
		super(context);
		inflate(context, R.layout.moduleitem, this);
		this.titleView = (FrameTextView) findViewById(R.id.moduleitem_title);
	}
}
