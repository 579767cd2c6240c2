/*
 * Forwards each motion event that arrives through TouchCallback to the activity's touch handler;
 * the event itself is not passed on.
 */
package unnamed;

import android.view.MotionEvent;

import iskuld.com.client993540.BaseActivity;

public final class ActivityMotionListener
    implements TouchCallback
{

  public ActivityMotionListener(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  @Override
  public final void onMotion(MotionEvent motionevent)
  {
    activity.handleTouch();
  }

  private BaseActivity activity;
}
