/*
 * Refreshes the PersonDetailPageView using its activity when a refresh is requested.
 */
package unnamed;

import iskuld.com.client993540.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback {
  private PersonDetailPageView view;
  
  public PersonDetailRefreshCallback(PersonDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void refresh() {
    PersonDetailPageView.refresh(view, PersonDetailPageView.getActivity(view));
  }
}
