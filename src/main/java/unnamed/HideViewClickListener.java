/*
 * On any click, hides the activity's overlay view with GONE, so it also stops taking up layout
 * space.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class HideViewClickListener
    implements android.view.View.OnClickListener
{

  public HideViewClickListener(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  public final void onClick(View view)
  {
    activity.overlayView.setVisibility(View.GONE);
  }

  private BaseActivity activity;
}
