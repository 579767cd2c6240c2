/*
 * Closes the given activity with finish whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{

  public FinishClickListener(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  public final void onClick(View view)
  {
    activity.finish();
  }

  private BaseActivity activity;
}
