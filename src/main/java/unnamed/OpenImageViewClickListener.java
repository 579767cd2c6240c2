/*
 * Opens ImageViewDialogActivity for one list item, passing the item's sourceId as the SourceID
 * extra, and starts it without asking for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ImageViewDialogActivity;
import iskuld.com.client993540.view.ActionView;

public final class OpenImageViewClickListener implements View.OnClickListener {

	public OpenImageViewClickListener(ActionView a, ListItem i) {
		actionView = a;
		item = i;
		
	}
	@Override
	public final void onClick(View v) {
		 Intent intent = new Intent(ActionView.getContext(actionView),ImageViewDialogActivity.class);
         // The id is read at click time, so any later change to the item's sourceId is picked up.
         intent.putExtra("SourceID", item.sourceId);
         ActionView.getContext(actionView).startActivity(intent);
	}
	private ActionView actionView;
	private ListItem item;
}
