/*
 * Header row inflated from the item_header layout straight into this LinearLayout. Its body view
 * and title text are exposed as public fields for callers to fill or show. The activity argument
 * is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

public final class ItemHeaderView
    extends LinearLayout
{

  public ItemHeaderView(BaseActivity baseactivity, Context context)
  {
    super(context);
    inflate(context, R.layout.item_header, this);
    bodyView = findViewById(R.id.bodyView);
    titleText = (TextView)findViewById(R.id.titleText);
  }

  public View bodyView;
  public TextView titleText;
}
