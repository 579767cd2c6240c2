/*
 * Adapter that shows one album image per entry of a URL array. Each image is sized to the
 * activity's image width and height, and its loading is handed to the activity's image loader,
 * with the activity's default image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import iskuld.com.client993540.AlbumActivity;
import iskuld.com.client993540.R;

public final class AlbumImageAdapter extends BaseAdapter
{

	public AlbumImageAdapter(AlbumActivity activity, Context context, String[] as)
	{
		super();
		this.activity = activity;
		this.context = context;
		urls = as;
		// The inflater is looked up once here and reused for every row.
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");

	}

	public final int getCount()
	{
		return urls.length;
	}

	public final Object getItem(int i)
	{
		return urls;
	}

	public final long getItemId(int i)
	{
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		String s = urls[i];
		// An empty URL loads nothing, and the passed view, if any, is returned as given.
		if(!s.equals(""))
		{
			// A recycled view carries its ImageView in its tag, so the id lookup only runs when a
			// new view is inflated.
			if(view != null && view.getTag() != null)
			{
				imageView = (ImageView)view.getTag();
			} else
			{
				view = inflater.inflate(R.layout.album_image_page, null);
				imageView = (ImageView)view.findViewById(R.id.album_image);
				view.setTag(imageView);
			}
			// The layout size is set before the load, and the same width and height go into the
			// URL that buildImageUrl produces.
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;
			activity.imageLoader.loadImage(context, AppLog.buildImageUrl(context, s, activity.imageWidth, activity.imageHeight), imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		} else if(view == null)
		{
			// With no view to give, an empty URL gets an empty row of the same layout.
			view = inflater.inflate(R.layout.album_image_page, null);
		}
		return view;
	}
	private LayoutInflater inflater;
	private String urls[];
	private Context context;
	/**
	 * Holds the ImageView of the row bound most recently, since each getView call overwrites it.
	 */
	private ImageView imageView;
	private AlbumActivity activity;
}
