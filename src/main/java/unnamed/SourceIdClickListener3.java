/*
 * Click handler that puts the source id of list item 3 into the stored intent as SourceID and
 * starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.LayoutImageView;

import java.util.List;

public final class SourceIdClickListener3 implements View.OnClickListener
{
    private Intent intent;
    private List items;
    private BaseActivity baseActivity;

    public SourceIdClickListener3(LayoutImageView imageView, Intent intent, List items, BaseActivity baseActivity)
    {
        this.intent = intent;
        this.items = items;
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The list needs at least four items. The same intent is reused on every click, so this
        // extra is overwritten each time.
        this.intent.putExtra("SourceID", ((SourceItem)this.items.get(3)).sourceId);
        this.baseActivity.startActivity(this.intent);
    }
}
