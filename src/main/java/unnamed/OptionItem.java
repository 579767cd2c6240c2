/*
 * One entry of the options list: the text shown and a type from which the adapter picks the row's
 * click handler.
 */
package unnamed;

import iskuld.com.client993540.OptionListActivity;

public final class OptionItem {
   String label = "";
   int type = 0;

   public OptionItem(OptionListActivity activity, String l, int t) {
      this.label = l;
      this.type = t;
   }
}
