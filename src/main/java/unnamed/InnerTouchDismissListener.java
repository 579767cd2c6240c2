/*
 * Lets the InnerWebView's floating menu button be dragged vertically with the back button
 * following it, and turns a plain tap into hiding both and showing the toolbar. ACTION_DOWN sets
 * the baseline and arms dragging, ACTION_MOVE repositions both views within the screen, and
 * ACTION_UP uses the change flag to tell a tap from a drag. The state is shared through fields of
 * the InnerWebView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerTouchDismissListener implements View.OnTouchListener {
  private InnerWebView view;
  /**
   * Supplies displayMode; mode 1 keeps the floating buttons visible on tap.
   */
  private ActionItem item;

  public InnerTouchDismissListener(InnerWebView view, ActionItem item) {
    this.view = view;
    this.item = item;
  }
  
  // a tap hides the floating buttons and shows the toolbar, a vertical drag moves them
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case 0:
        // ACTION_DOWN: baseline Y recorded, dragging enabled, and change cleared so a release
        // right away counts as a tap.
        this.view.webviewtool_y = (int)event.getRawY();
        this.view.canscroll = true;
        this.view.change = false;

        break;
      case 1:
        // Only an undragged release hides the buttons, and never when displayMode is 1.
        if ((!this.view.change) && item.displayMode != 1) {
          this.view.goback.setVisibility(View.GONE);
          this.view.menu.setVisibility(View.GONE);
          this.view.toolbar.setVisibility(View.VISIBLE);
        }
        this.view.canscroll = false;
        break;
      case 2:
        int deltaY = (int)event.getRawY() - this.view.webviewtool_y;
        // The top and bottom terms cancel, leaving the test |deltaY| > 5 pixels.
        if (this.view.canscroll && (Math.abs(deltaY + view.getTop() - view.getTop()) > 5 || Math.abs(deltaY + view.getBottom() - view.getBottom()) > 5)) {
          int left = view.getLeft();
          int right = view.getRight();
          int bottom = view.getBottom();
          int top = view.getTop();
          int newTop = deltaY + top;
          int newBottom = deltaY + bottom;
          // Top clamp, e.g. height 80 and newTop -10 give 0..80.
          if (newTop < 0) {
            newBottom = 0 + view.getHeight();
            newTop = 0;
          }
          // Bottom clamp, e.g. screenHeight 900 and newBottom 930 give 820..900 for height 80.
          if (newBottom > this.view.screenHeight) {
            newBottom = this.view.screenHeight;
            newTop = newBottom - view.getHeight();
          }
          view.layout(left, newTop, right, newBottom);
          this.view.goback.layout(this.view.goback.getLeft(), newTop, this.view.goback.getRight(), newBottom);
          // Rebasing keeps each move incremental.
          this.view.webviewtool_y = (int)event.getRawY();
          this.view.change = true;
        }
        break;
    }
    // Events are never consumed, so default handling continues.
    return false;
  }
}
