/*
 * Handles dialog button clicks by doing nothing, and the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.BaseActivity;

public final class NoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{

  public NoopDialogListener(BaseActivity baseactivity)
  {
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
  }
}
