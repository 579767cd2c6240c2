/*
 * Runs a keyword search when the keyboard's search, next, go or done action fires. It hides the
 * keyboard and the cursor, and restores the hint and clear button when the box is empty. It then
 * saves the text as the keyword and, for a non-empty keyword, restarts the shop list from page 1
 * on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundEditorActionListener implements TextView.OnEditorActionListener {
  private WeShopAroundView view;

  public AroundEditorActionListener(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
    // Other actions return false and keep default handling.
    if ((paramInt == EditorInfo.IME_ACTION_SEARCH) || (paramInt == EditorInfo.IME_ACTION_NEXT) || (paramInt == EditorInfo.IME_ACTION_GO) || (paramInt == EditorInfo.IME_ACTION_DONE)) {
      // The keyboard is hidden only while the input method is active. The keyword is saved either
      // way.
      if (this.view.inputMethodManager.isActive()) {
        this.view.inputMethodManager.hideSoftInputFromWindow(paramTextView.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchEdit(this.view).getText().toString().equals("")) {
          WeShopAroundView.getSearchEdit(this.view).setHint(R.string.around_search_hint);
          WeShopAroundView.getClearButton(this.view).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchEdit(this.view).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchEdit(this.view).getText().toString());
      // An empty keyword starts no load here. Returning true still consumes the action.
      if (!WeShopAroundView.getKeyword(this.view).equals("")) {
        WeShopAroundView.setPageIndex(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
      }
      return true;
    }
    return false;
  }
}
