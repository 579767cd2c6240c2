/*
 * Inflates the map_card layout into this LinearLayout and passes each child view to the matching
 * MapCardActivity bind method: image, title, address, hours, phone and container.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.MapCardActivity;
import iskuld.com.client993540.R;

public final class MapCardView extends LinearLayout
{
  public MapCardView(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.map_card, this);
    MapCardActivity.bindImage(paramMapCardActivity, (ImageView)findViewById(R.id.image));
    MapCardActivity.bindTitle(paramMapCardActivity, (TextView)findViewById(R.id.item_title));
    MapCardActivity.bindAddress(paramMapCardActivity, (TextView)findViewById(R.id.address));
    MapCardActivity.bindHours(paramMapCardActivity, (TextView)findViewById(R.id.hours));
    MapCardActivity.bindPhone(paramMapCardActivity, (TextView)findViewById(R.id.phone));
    MapCardActivity.bindContainer(paramMapCardActivity, (RelativeLayout)findViewById(R.id.container));
    // Runs after every bind call, so all six views have already been handed to the activity when
    // initialize is called.
    MapCardActivity.initialize(paramMapCardActivity);
  }
}
