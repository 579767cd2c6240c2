/*
 * Starts the shake listener that CShakeView's static getListener returns for the wrapped view.
 */
package unnamed;

import iskuld.com.client993540.view.CShakeView;

public class ShakeViewController {
  public final CShakeView view;

  public ShakeViewController(final CShakeView view) {
    this.view = view;
  }

  public void startShake() {
    CShakeView.getListener(view).start();
  }
}
