/*
 * Dialog button handler created by OptionClickListener5. It opens the account management screen
 * with isExtends set to true and keeps the options screen underneath.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
   private OptionClickListener5 parent;

   ManageAccountClickListener(final OptionClickListener5 parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      final Intent intent = new Intent(parent.adapter.activity, ManageAccountActivity.class);
      intent.putExtra("isExtends", true);
      parent.adapter.activity.startActivity(intent);
   }
}
