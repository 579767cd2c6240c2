package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.MapCardActivity;

public final class MapCardView extends LinearLayout
{
  public MapCardView(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903109, this);
    MapCardActivity.bindImage(paramMapCardActivity, (ImageView)findViewById(2131362080));
    MapCardActivity.bindTitle(paramMapCardActivity, (TextView)findViewById(2131362008));
    MapCardActivity.bindAddress(paramMapCardActivity, (TextView)findViewById(2131362085));
    MapCardActivity.bindHours(paramMapCardActivity, (TextView)findViewById(2131362083));
    MapCardActivity.bindPhone(paramMapCardActivity, (TextView)findViewById(2131362089));
    MapCardActivity.bindContainer(paramMapCardActivity, (RelativeLayout)findViewById(2131362087));
    MapCardActivity.initialize(paramMapCardActivity);
  }
}
