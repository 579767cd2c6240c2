/*
 * Inflates the large-image gallery content, hides its seekbar controls and registers this gallery
 * in the page layout's two shared state lists, with a touch flag starting false and a first-item
 * flag starting true. GalleryTouchListener and GallerySelectListener update those flags through
 * the slot index this constructor stores.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyGallery;

/*
*  大图模式
*/
public final class GalleryLayout extends LinearLayout {
    public MyGallery gallery;
    private RelativeLayout controls;
    boolean backward = false;
    final ModulePageLayout layout;
    int index;

    public GalleryLayout(final ModulePageLayout layout, Context context) {
        super(context);
        this.layout = layout;
        inflate(context, R.layout.moduledetail_home_gallery_content, this);

        gallery = (MyGallery) findViewById(R.id.gallery_home_image);
        controls = (RelativeLayout) findViewById(R.id.gallery_home_image_seekbar);
        controls.setVisibility(View.GONE);

        gallery.setSpacing(-1);
        ModulePageLayout.getTouchStates(layout).add(false);
        ModulePageLayout.getFirstItemStates(layout).add(true);
        // The index is the slot just appended, so both lists have to grow together; e.g. if two
        // galleries registered earlier, both lists now have size 3 and index is 2.
        index = ModulePageLayout.getTouchStates(layout).size() - 1;

        gallery.setOnTouchListener(new GalleryTouchListener(this, layout));

        gallery.setOnItemSelectedListener(new GallerySelectListener(this, layout));
    }
}
