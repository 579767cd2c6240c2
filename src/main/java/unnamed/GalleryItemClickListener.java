/*
 * Opens an action when a gallery page is tapped. The tapped position selects a page, and the first
 * of that page's actions flagged as default is launched; if none is flagged, its first action is
 * launched.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.view.CListGalleryView;

public final class GalleryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	public GalleryItemClickListener(CListGalleryView g) {
		galleryView= g;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap at a position equal to or beyond the list size is ignored, as is any tap while the
		// list is empty.
		if (CListGalleryView.getPages(galleryView).size()>0&&CListGalleryView.getPages(galleryView).size()>position)	{
            GalleryPage page = (GalleryPage) CListGalleryView.getPages(galleryView).get(position);
            if (page.actions != null&&page.actions.size()>0) {
            	ActionItem action=(ActionItem) page.actions.get(0);
            	for (int i=0;i<page.actions.size();i++){
            		if (((ActionItem) page.actions.get(i)).isDefault){
            			action=(ActionItem) page.actions.get(i);
            			break;
            		}
            	}

                // action starts as page.actions.get(0), so it can be null only if that element
                // itself is null.
                if (action!=null)
                    ActionLauncher.launch(CListGalleryView.getActivity(galleryView), action, null);
            }
        }
	}
	private CListGalleryView galleryView;

}
