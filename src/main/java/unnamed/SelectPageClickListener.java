/*
 * On click, selects the tab whose index was fixed at construction, always passing true as the
 * second argument of selectTab.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

public final class SelectPageClickListener
    implements android.view.View.OnClickListener
{

  public SelectPageClickListener(BaseActivity baseactivity, int i)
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
