/*
 * Row click handler for the options list that opens the local settings screen. The adapter's
 * activity serves both as the launching context and as the intent's source.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
   private OptionListAdapter adapter;

   LocalSettingsClickListener(OptionListAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View v) {
      adapter.activity.startActivity(new Intent(adapter.activity, LocalSettingsActivity.class));
   }
}
