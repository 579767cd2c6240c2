/*
 * When run, hides the activity's overlay view with GONE, so the hiding can be posted to run later.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class HideViewRunnable
    implements Runnable
{

  public HideViewRunnable(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  public final void run()
  {
    activity.overlayView.setVisibility(View.GONE);
  }

  private BaseActivity activity;
}
