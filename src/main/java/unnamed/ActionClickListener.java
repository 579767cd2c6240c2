package unnamed;

import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

/**
 * Each click toggles HTML mode's action panel (its collapsed menu), opening or closing it.
 */
public final class ActionClickListener
    implements android.view.View.OnClickListener
{

  public ActionClickListener(WebViewSetupRunnable holder)
  {
    activity = holder.outer.activity;
  }

  public final void onClick(View view)
  {
    View panel = HtmlModeActivity.getCollapsedMenuView(activity);
    panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  private HtmlModeActivity activity;
}
