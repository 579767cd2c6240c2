/*
 * Makes an InnerWebView's floating back button draggable vertically, with the menu following, and
 * treats a release without dragging as back navigation. ACTION_DOWN stores the baseline Y and arms
 * dragging, ACTION_MOVE shifts both views within the screen, and ACTION_UP checks the change flag
 * to tell a tap from a drag. All gesture state is held on the shared InnerWebView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.InnerWebView;

public final class InnerBackTouchListener implements View.OnTouchListener {
  private InnerWebView view;

  public InnerBackTouchListener(InnerWebView view) {
    this.view = view;
  }
  
  // a tap navigates back, a vertical drag moves the button together with the menu
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case 0:
        // ACTION_DOWN: store raw Y as baseline and clear change so an immediate release is treated
        // as a tap.
        this.view.webviewtool_y = (int)event.getRawY();
        this.view.canscroll = true;
        this.view.change = false;

        break;
      case 1:
        // A tap goes back in WebView history when possible, otherwise finishes the activity.
        if (!this.view.change) {
          if (this.view.webView.canGoBack()) {
            this.view.webView.goBack();
            // After going back, the forward icon is enabled if either the view's forward list has
            // more than one entry or the WebView can go forward.
            if ((this.view.historyforward.size() > 1) || (this.view.webView.canGoForward())) {
              this.view.forward.setImageResource(R.drawable.web_forward);
            }
            else {
                this.view.forward.setImageResource(R.drawable.web_forward_off);
            }
          }
          else {
            this.view.context.finish();
          }
        }
        this.view.canscroll = false;
        break;
      case 2:
        int deltaY = (int)event.getRawY() - this.view.webviewtool_y;
        // The top and bottom terms cancel out, so this fires only when the finger moved more than
        // 5 pixels since the baseline.
        if (this.view.canscroll && (Math.abs(deltaY + view.getTop() - view.getTop()) > 5 || Math.abs(deltaY + view.getBottom() - view.getBottom()) > 5)) {
          int left = view.getLeft();
          int right = view.getRight();
          int bottom = view.getBottom();
          int top = view.getTop();
          int newTop = deltaY + top;
          int newBottom = deltaY + bottom;
          // Clamp to the top: e.g. top 5, height 100, deltaY -40 would give -35, so the span
          // becomes 0..100.
          if (newTop < 0) {
            newBottom = 0 + view.getHeight();
            newTop = 0;
          }
          // Clamp to the bottom: with screenHeight 1000 and newBottom 1030 the span becomes 1000
          // minus height up to 1000.
          if (newBottom > this.view.screenHeight) {
            newBottom = this.view.screenHeight;
            newTop = newBottom - view.getHeight();
          }
          view.layout(left, newTop, right, newBottom);
          this.view.menu.layout(this.view.menu.getLeft(), newTop, this.view.menu.getRight(), newBottom);
          // Rebasing makes the next move measure travel from this position, not from the press.
          this.view.webviewtool_y = (int)event.getRawY();
          this.view.change = true;
        }
        break;
    }
    // Never consumes the event, so the view's default handling also runs.
    return false;
  }
}
