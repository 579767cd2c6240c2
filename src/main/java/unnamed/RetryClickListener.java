/*
 * On each click, creates and executes a new ImageDownloadTask for the viewer's current image URL,
 * so every click starts a separate task.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.ImageViewerActivity;

final class RetryClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  RetryClickListener(ImageViewerAdapter paramImageViewerAdapter)
  {
    this.adapter = paramImageViewerAdapter;
  }

  public final void onClick(View paramView)
  {
    new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
  }
}
