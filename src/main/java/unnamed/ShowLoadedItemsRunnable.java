/*
 * Posted when a gallery load returns a failure status; it asks the gallery view to show that
 * status as an error on its activity.
 */
package unnamed;

import iskuld.com.client993540.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ShowLoadedItemsRunnable implements Runnable {
	ShowLoadedItemsRunnable(GalleryLoadRunnable q,
			ErrorInfo info, String text) {
		owner=q;
		item=info;
		message=text;
	}

	@Override
	public final void run() {
		owner.galleryView.showError(CListGalleryView.getActivity(owner.galleryView),item);
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Map<String, String> map;
		map = new HashMap<String, String>();
		map.put("text", message);
		list.add(map);
	}

	private GalleryLoadRunnable owner;
	private String message;
	private ErrorInfo item;
}
