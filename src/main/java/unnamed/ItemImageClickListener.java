/*
 * Opens ImageViewDialogActivity for a post's own photo, passing the item's photoUrl as the
 * "SourceID" extra. PersonDetailListAdapter attaches it to the photo of a row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ImageViewDialogActivity;

final class ItemImageClickListener
	implements View.OnClickListener
{
	private PersonDetailListAdapter adapter;
	private PostItem item;

	ItemImageClickListener(PersonDetailListAdapter paramPersonDetailListAdapter, PostItem paramItem)
	{
		this.adapter = paramPersonDetailListAdapter;
		this.item = paramItem;
	}

	public void onClick(View paramView)
	{
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.photoUrl);
		adapter.activity.startActivity(intent);
	}
}
