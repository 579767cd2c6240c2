/*
 * Watches every touch on the InnerWebView's page to bring back the floating buttons and to decide
 * whether the side menu may take a horizontal swipe. The press X is stored on ACTION_DOWN and
 * compared with the current X on each ACTION_MOVE.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerTouchListener implements View.OnTouchListener {
  private InnerWebView view;
  private ActionItem item;

  public InnerTouchListener(InnerWebView view, ActionItem item) {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public final boolean onTouch(View touched, MotionEvent event) {
    // Any touch event, whatever its action, hides the toolbar and shows both floating buttons
    // unless displayMode is 1, the reverse of InnerTouchDismissListener's tap.
    if (this.item.displayMode != 1) {
      this.view.toolbar.setVisibility(View.GONE);
      this.view.menu.setVisibility(View.VISIBLE);
      this.view.goback.setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case 0:
      // ACTION_DOWN: x1 is the reference point for the swipe direction test.
      this.view.x1 = event.getX();
      break;
    case 1:
      // On release the touched view asks for focus if it lacks it.
      if (!touched.hasFocus()) {
        touched.requestFocus();
      }
      if (!touched.hasFocus()) {
        touched.requestFocus();
      }
      break;
    case 2:
      this.view.x2 = event.getX();
      // let the pager take the swipe only when the page is scrolled to its left edge
      if ((touched.getScrollX() == 0) && (this.view.x1 - this.view.x2 < 0.0F)) {
        this.view.context.sideMenu.setTouchable(true);
        break;
      }
      this.view.context.sideMenu.setTouchable(false);
      break;
    default:
      break;
    }
    // Returning false lets the WebView still scroll and handle the touch itself.
    return false;
  }
}
