/*
 * On click, launches a gallery entry's first action. For action id 402, or for a type-4 entry
 * whose first action has mode 1, it also removes the entry from the full view and rebuilds its
 * list adapter.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListFullView;

final class RemoveItemClickListener implements View.OnClickListener {
	RemoveItemClickListener(CListFullAdapter adapter, GalleryEntry galleryentry)
	{
		owner = adapter;
		item = galleryentry;
	}

	@Override
	public final void onClick(View arg0)
	{
		ActionLauncher.launch(owner.activity, (ActionItem) item.actions.get(0), null);
		// && binds tighter than ||, so the test is id 402, or else both type 4 and mode 1
		// together.
		if(((ActionItem) item.actions.get(0)).actionId == 402 || item.type == 4 && ((ActionItem) item.actions.get(0)).mode == 1)
		{
			CListFullView.getEntries(owner.fullView).remove(item);
			CListFullView.getListView(owner.fullView).setAdapter(new CListFullAdapter(owner.fullView, owner.activity, CListFullView.getPager(owner.fullView), CListFullView.getEntries(owner.fullView)));
		}
	}

	private CListFullAdapter owner;
	private GalleryEntry item;
}
