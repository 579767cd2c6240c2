/*
 * Each call to run creates a new AlertDialog from the builder given at construction and shows it.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.ContentShowView;

public final class DialogShowTask implements Runnable
{
  private AlertDialog.Builder builder;

  public DialogShowTask(ContentShowView paramContentShowView, AlertDialog.Builder paramBuilder)
  {
    builder = paramBuilder;
  }

  public final void run()
  {
    builder.create().show();
  }
}
