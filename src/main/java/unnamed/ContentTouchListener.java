/*
 * Makes a floating back button draggable along the screen's height, with the menu view moving
 * alongside it, and treats a release without dragging as a back tap. Gesture state (baseline Y,
 * canscroll, change) is kept on the shared ContentShowView, set on ACTION_DOWN, updated on
 * ACTION_MOVE and read on ACTION_UP.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
  private ContentShowView view;

  public ContentTouchListener(ContentShowView view) {
    this.view = view;
  }
  
  // a tap goes back, a vertical drag moves the button together with the menu
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      // ACTION_DOWN: record raw Y as the drag baseline and clear change so a quick release counts
      // as a tap.
      case 0:
        this.view.webviewtool_y = (int)event.getRawY();
        this.view.canscroll = true;
        this.view.change = false;
        return false;
      case 1:
        if (!this.view.change) {
          // More than one history entry means there is a page to return to; with one or none the
          // hosting activity is finished instead.
          if (this.view.historyback.size() > 1) {
            this.view.back();
          }
          else {
              this.view.context.finish();
          }
        }
        this.view.canscroll = false;
        return false;
      case 2:
        int deltaY = (int)event.getRawY() - this.view.webviewtool_y;
        // The top and bottom terms cancel, so a move counts only when the finger has travelled
        // more than 5 pixels since the baseline.
        if (this.view.canscroll && (Math.abs(deltaY + view.getTop() - view.getTop()) > 5 || Math.abs(deltaY + view.getBottom() - view.getBottom()) > 5)) {
          int left = view.getLeft();
          int right = view.getRight();
          int bottom = view.getBottom();
          int top = view.getTop();
          int newTop = deltaY + top;
          int newBottom = deltaY + bottom;
          // Keep the button inside 0..screenHeight; e.g. height 120 with newTop -15 becomes
          // 0..120.
          if (newTop < 0) {
              newBottom = 0 + view.getHeight();
              newTop = 0;
          }
          if (newBottom > this.view.screenHeight) {
            newBottom = this.view.screenHeight;
            newTop = newBottom - view.getHeight();
          }
          view.layout(left, newTop, right, newBottom);
          // The menu gets the same vertical span, keeping its own left and right, so both stay
          // aligned.
          this.view.menu.layout(this.view.menu.getLeft(), newTop, this.view.menu.getRight(), newBottom);
          // Rebasing on each accepted move makes deltaY incremental rather than total since the
          // press.
          this.view.webviewtool_y = (int)event.getRawY();
          this.view.change = true;
        }
      default:
    }
    return false;
  }
}
