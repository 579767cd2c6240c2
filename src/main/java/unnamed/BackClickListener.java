/*
 * Handles a back tap on a ContentShowView: it steps back through historyback while it holds more
 * than one entry, and finishes the view's context otherwise.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener
{
  private ContentShowView view;

  public BackClickListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final void onClick(View paramView)
  {
    if (this.view.historyback.size() > 1)
      this.view.back();
    else
      this.view.context.finish();
  }
}
