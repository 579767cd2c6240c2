/*
 * Handles pull-to-refresh for the user info view. While the pull offset is negative, each move
 * shifts the content's top margin and shows the loading view once the offset passes -100.
 * Releasing past -100 calls refresh, and a release or a cancel starts MarginAnimationTask from the
 * current margin.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class UserInfoTouchListener
  implements View.OnTouchListener
{
  private WeShopUserInfoView view;

  public UserInfoTouchListener(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Releasing after pulling past the threshold triggers a refresh
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
    {
      if (WeShopUserInfoView.getPullState(this.view).offset < -100)
        WeShopUserInfoView.refresh(this.view);
      else
        WeShopUserInfoView.getLoadingView(this.view).setVisibility(View.GONE);
    }
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)WeShopUserInfoView.getContentLayout(this.view).getLayoutParams();
    if ((WeShopUserInfoView.getPullState(this.view).offset < 0) && (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE))
    {
      if (WeShopUserInfoView.getPullState(this.view).offset < -100)
        WeShopUserInfoView.getLoadingView(this.view).setVisibility(View.VISIBLE);
      // The margin is -(150dp in px + offset / 2) with integer division; at 300 px and offset -120
      // this gives -(300 - 60) = -240.
      localLayoutParams.setMargins(0, -(AppUtils.dipToPxFloat(WeShopUserInfoView.getActivity(this.view), 150.0F) + WeShopUserInfoView.getPullState(this.view).offset / 2), 0, 0);
      WeShopUserInfoView.getContentLayout(this.view).setLayoutParams(localLayoutParams);
    }
    else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL))
    {
      // Animate the content back to its resting margin
      int i = AppUtils.dipToPxFloat(WeShopUserInfoView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopUserInfoView.getContentLayout(this.view).getLayoutParams()).topMargin);
      // The start value is 150dp in px minus the size of the current margin, for example 300 - 240
      // = 60; the second value, -10, is passed as given.
      new MarginAnimationTask(this.view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
    }
    // Returning false leaves the event unconsumed, so other handling on the view still receives
    // it.
    return false;
  }
}
