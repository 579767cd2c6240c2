/*
 * Resets the shop search when the search box is emptied. The keyword is cleared, paging returns to
 * page 1, the list is emptied, and a load with no keyword starts on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {
  private WeShopAroundView view;

  public AroundSearchTextWatcher(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }
  
  @Override
  public final void afterTextChanged(Editable paramEditable) {
  }
  
  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
  
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Only a change that leaves the text empty does anything. Other typing starts no search.
    if (paramCharSequence.length() <= 0) {
      WeShopAroundView.setKeyword(this.view, "");
      WeShopAroundView.setPageIndex(this.view, 1);
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getLoadTask(this.view)).start();
    }
  }
}
