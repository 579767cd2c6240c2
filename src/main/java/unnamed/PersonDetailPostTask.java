/*
 * Shows an unsuccessful person detail status on the activity; posted by PersonDetailLoader.
 */
package unnamed;

import iskuld.com.client993540.view.PersonDetailPageView;

final class PersonDetailPostTask implements Runnable {
  private PersonDetailLoader parent;
  private ErrorInfo result;
  
  PersonDetailPostTask(PersonDetailLoader parent, ErrorInfo result) {
    this.parent = parent;
    this.result = result;
  }

    @Override
    public final void run() {
        parent.view.showResult(PersonDetailPageView.getActivity(parent.view), result);
    }
}
