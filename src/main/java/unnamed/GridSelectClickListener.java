/*
 * Filter click in the image and text grid: it stores the tapped ActionItem as the selected action
 * of the owner's CListGridImgTxtView and then reloads that view, which needs the selection set
 * first.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGridImgTxtView;

final class GridSelectClickListener implements View.OnClickListener {

    private ActionItem item;
    private GridImageOwner owner;

    GridSelectClickListener(GridImageOwner gridImageOwner, ActionItem actionItem) {
        this.owner = gridImageOwner;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        CListGridImgTxtView.setSelectedAction(this.owner.imgTxtView, this.item);
        CListGridImgTxtView.reload(this.owner.imgTxtView);
    }
}
