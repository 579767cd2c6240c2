/*
 * Caches the icon and label views of one share row so ShareAdapter need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.ShareActivity;

public final class ShareViewHolder {
   ImageView icon;
   TextView label;

   ShareViewHolder(ShareActivity activity) {
      super();
   }
}
