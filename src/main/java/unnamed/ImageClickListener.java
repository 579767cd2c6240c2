/*
 * On click, opens ImageViewDialogActivity from the ActionView's context and passes the list item's
 * sourceId as the SourceID extra. The item is held by reference, so the id is read at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ImageViewDialogActivity;
import iskuld.com.client993540.view.ActionView;

public final class ImageClickListener implements View.OnClickListener {
    private ActionView view;
    private ListItem info;

    public ImageClickListener(ActionView argView, ListItem argInfo) {
        view = argView;
        info = argInfo;
    }

    public final void onClick(View paramView) {
        Intent localIntent = new Intent(ActionView.getContext(view), ImageViewDialogActivity.class);
        localIntent.putExtra("SourceID", info.sourceId);
        ActionView.getContext(view).startActivity(localIntent);
    }
}
