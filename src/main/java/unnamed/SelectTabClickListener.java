/*
 * Tab click listener that calls selectTab with its stored index and true, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class SelectTabClickListener
    implements android.view.View.OnClickListener
{

  public SelectTabClickListener(BaseActivity baseactivity, int i)
  {
    activity = baseactivity;
    tabIndex = i;
  }

  public final void onClick(View view)
  {
    activity.selectTab(tabIndex, true);
  }

  private BaseActivity activity;
  private int tabIndex;
}
