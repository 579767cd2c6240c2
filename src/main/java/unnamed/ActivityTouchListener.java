/*
 * Sends every touch on the view it is attached to on to the activity's touch handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class ActivityTouchListener
    implements android.view.View.OnTouchListener
{

  public ActivityTouchListener(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    activity.handleTouch();
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }

  private BaseActivity activity;
}
