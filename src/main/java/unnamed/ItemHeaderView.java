package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;

/**
 * A header row inflated into itself. Callers fill titleText and bodyView, and the activity
 * argument is unused.
 */
public final class ItemHeaderView
    extends LinearLayout
{

  public ItemHeaderView(BaseActivity baseactivity, Context context)
  {
    super(context);
    inflate(context, 0x7f0300b0, this);
    bodyView = findViewById(0x7f0a02ea);
    titleText = (TextView)findViewById(0x7f0a02e9);
  }

  public View bodyView;
  public TextView titleText;
}
