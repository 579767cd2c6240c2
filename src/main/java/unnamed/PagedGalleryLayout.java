/*
 * Builds the auto-playing gallery with page dots. It inflates the gallery content, shows the point
 * indicator, hides the seekbar controls and claims a slot in the page layout's shared touch and
 * first-item lists. AutoPlayRunnable clears the touch flag at that slot and steps the gallery.
 * SpinnerSelectListener moves the dots through setPage and updates the first-item flag, and
 * PagedGalleryTouchListener sets the touch flag while a finger is down.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyGallery;
import iskuld.com.client993540.component.PointPageView;

public final class PagedGalleryLayout extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout controls;
	public PointPageView pointView;
	int index;
	final ModulePageLayout layout;
	/**
	 * Direction flag read by AutoPlayRunnable: true steps backward and false steps forward. It
	 * starts forward.
	 */
	boolean backward = false;

	public PagedGalleryLayout(final ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.moduledetail_home_gallery_content, this);

		gallery = (MyGallery) findViewById(R.id.gallery_home_image);
		controls = (RelativeLayout) findViewById(R.id.gallery_home_image_seekbar);
		pointView = (PointPageView) findViewById(R.id.gallery_point);
		pointView.setVisibility(View.VISIBLE);
		controls.setVisibility(View.GONE);

		gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(layout).add(false);
		ModulePageLayout.getFirstItemStates(layout).add(true);
		// The index is the slot appended just above; the touch list and the first-item list share
		// it.
		index = ModulePageLayout.getTouchStates(layout).size() - 1;

		gallery.setOnTouchListener(new PagedGalleryTouchListener(this, layout));
	}

	/**
	 * Only the dot indicator moves; the gallery's selection is left as it is.
	 */
	public final void setPage(int index) {
		pointView.setPageIndex(index);
	}
}
