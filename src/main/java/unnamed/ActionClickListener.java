package unnamed;

import android.view.View;

import iskuld.com.client993540.BaseActivity;

/**
 * Each click toggles the activity's menu panel, opening or closing it.
 */
public final class ActionClickListener
    implements android.view.View.OnClickListener
{

  public ActionClickListener(BaseActivity baseactivity)
  {
    activity = baseactivity;
  }

  public final void onClick(View view)
  {
    activity.menuPanel.toggle();
  }

  private BaseActivity activity;
}
