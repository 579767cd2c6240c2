package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.BaseActivity;

/**
 * Dismisses the dialog whichever button was pressed. The activity argument is not kept.
 */
public final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

  public DismissDialogListener(BaseActivity baseactivity)
  {
  }

  public final void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.dismiss();
  }
}
