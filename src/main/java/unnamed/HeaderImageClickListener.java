/*
 * Opens ImageViewDialogActivity for the image of a post's link preview, passing the link's
 * imageUrl as the "SourceID" extra. PersonDetailListAdapter attaches it to the link photo of a
 * row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ImageViewDialogActivity;

final class HeaderImageClickListener
	implements View.OnClickListener
{
	private PersonDetailListAdapter adapter;
	private LinkInfo header;

	HeaderImageClickListener(PersonDetailListAdapter paramPersonDetailListAdapter, LinkInfo paramLink)
	{
		this.adapter = paramPersonDetailListAdapter;
		this.header = paramLink;
	}

	public void onClick(View paramView)
	{
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", header.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
