/*
 * Supplies the image viewer's menu rows. Each row uses the menu_row layout with an icon and a
 * label, chosen by the ActionItem's actionId: 100 becomes a home entry wired to HomeClickListener,
 * and 105 becomes a download entry wired to RetryClickListener. A recycled row is reused only when
 * its tag is an ImageViewerHolder; otherwise a new row is inflated and tagged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.ImageViewerActivity;
import iskuld.com.client993540.R;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter
{
    /**
     * Package-visible, as is context below, so that the click listeners can start activities and
     * reach the image URL.
     */
    final ImageViewerActivity activity;
    Context context;
    /**
     * Raw list; getView casts each element to ActionItem.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageViewerAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The id is the position itself.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    ImageViewerHolder localImageViewerHolder;
    if ((localView != null) && (localView.getTag() != null) && (localView.getTag() instanceof ImageViewerHolder))
    {
      localImageViewerHolder = (ImageViewerHolder)localView.getTag();
    }
    else
    {
      localImageViewerHolder = new ImageViewerHolder(this);
      localView = this.inflater.inflate(R.layout.menu_row, null);
      localImageViewerHolder.image = ((ImageView)localView.findViewById(R.id.menu_icon));
      localImageViewerHolder.label = ((TextView)localView.findViewById(R.id.menu_text));
      localView.setTag(localImageViewerHolder);
    }
    // Ids other than 100 and 105 bind no icon, label or click handler.
    switch (((ActionItem)this.items.get(paramInt)).actionId)
    {
    case 100:
      // The icon is set as the ImageView's background rather than its image source.
      localImageViewerHolder.image.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      localImageViewerHolder.label.setText(this.activity.getResources().getString(R.string.menu_home_label));
      localView.setOnClickListener(new HomeClickListener(this));
      break;
    case 105:
      localImageViewerHolder.image.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_download));
      localImageViewerHolder.label.setText(this.activity.getResources().getString(R.string.menu_download_label));
      // Each bind attaches a new listener, replacing the one a recycled row carried before.
      localView.setOnClickListener(new RetryClickListener(this));
      break;
    default:
      break;
    }
    return localView;
  }
}
