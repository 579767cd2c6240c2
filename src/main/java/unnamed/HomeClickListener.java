/*
 * Returns from the image viewer menu to the main activity. FLAG_ACTIVITY_CLEAR_TOP removes the
 * activities above an existing main instance, and FLAG_ACTIVITY_SINGLE_TOP reuses that instance
 * instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  HomeClickListener(ImageViewerAdapter paramImageViewerAdapter)
  {
    this.adapter = paramImageViewerAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(localIntent);
  }
}
