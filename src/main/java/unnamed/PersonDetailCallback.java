/*
 * Passes a PersonDetailPageView's loaded detail data to its activity when an action completes.
 */
package unnamed;

import iskuld.com.client993540.view.PersonDetailPageView;

public final class PersonDetailCallback implements ActionCallback {
  private PersonDetailPageView view;
  
  public PersonDetailCallback(PersonDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onComplete() {
    PersonDetailPageView.getActivity(view).onDetailLoaded(PersonDetailPageView.getDetailData(view));
  }
}
