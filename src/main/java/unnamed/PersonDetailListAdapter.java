/*
 * Binds a person's posts to rows of person_detail_item. Each row can show an icon, a title and a
 * subtitle, then either a photo or a link preview with sales and price, then a petition text. Each
 * part is hidden when its string is empty. Rows reuse a PostViewHolder kept in the view's tag.
 * Every bind attaches new touch, click and image-click listeners that capture the current entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailListAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor, held by reference; each element is cast to PostItem when
     * it is bound.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Package-visible so that the image click listeners can start activities from it; it also
     * supplies the image loader, the default image and the string resources.
     */
    BaseActivity activity;


    /**
     * The page view argument is not stored.
     */
    PersonDetailListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList list){
        this.items = list;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is just the position, so an id follows the slot and not the post.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

        PostViewHolder holder;

        // A null entry skips all binding, and convertView is returned as it was given.
        PostItem entry = (PostItem)items.get(position);
        if (entry != null)
        {
            // There are three cases. A row tagged with a PostViewHolder is reused. A row with some
            // other tag, a row with no tag, or no row at all is replaced by a freshly inflated
            // one, whose child views are looked up once and stored as the tag.
            if ((convertView != null))
            {
                if (convertView.getTag() != null)
                {
                    // The instanceof check keeps a row with a foreign tag from being cast; that
                    // row is discarded instead.
                    if (convertView.getTag() instanceof PostViewHolder)
                    {
                        holder = (PostViewHolder)convertView.getTag();
                    }else {
                        holder = new PostViewHolder(this, (byte)0);
                        convertView = inflater.inflate(R.layout.person_detail_item, null);
                        holder.iconView = ((ImageView)convertView.findViewById(R.id.person_detail_item_icon));
                        holder.titleView = ((TextView)convertView.findViewById(R.id.person_detail_item_title));
                        holder.subtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_subtitle));
                        holder.photoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_photo));
                        holder.linkLayout = ((RelativeLayout)convertView.findViewById(R.id.person_detail_item_url_layout));
                        holder.linkTitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_title));
                        holder.linkSubtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_subtitle));
                        holder.linkPhotoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_url_photo));
                        holder.petitionView = ((TextView)convertView.findViewById(R.id.person_detail_item_petition));
                        holder.linkSalesView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_digest));
                        holder.linkPriceView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_date));
                        convertView.setTag(holder);
                    }
                }else{
                    holder = new PostViewHolder(this, (byte)0);
                    convertView = inflater.inflate(R.layout.person_detail_item, null);
                    holder.iconView = ((ImageView)convertView.findViewById(R.id.person_detail_item_icon));
                    holder.titleView = ((TextView)convertView.findViewById(R.id.person_detail_item_title));
                    holder.subtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_subtitle));
                    holder.photoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_photo));
                    holder.linkLayout = ((RelativeLayout)convertView.findViewById(R.id.person_detail_item_url_layout));
                    holder.linkTitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_title));
                    holder.linkSubtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_subtitle));
                    holder.linkPhotoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_url_photo));
                    holder.petitionView = ((TextView)convertView.findViewById(R.id.person_detail_item_petition));
                    holder.linkSalesView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_digest));
                    holder.linkPriceView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_date));
                    convertView.setTag(holder);
                }
            }
            else
            {
                holder = new PostViewHolder(this, (byte)0);
                convertView = inflater.inflate(R.layout.person_detail_item, null);
                holder.iconView = ((ImageView)convertView.findViewById(R.id.person_detail_item_icon));
                holder.titleView = ((TextView)convertView.findViewById(R.id.person_detail_item_title));
                holder.subtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_subtitle));
                holder.photoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_photo));
                holder.linkLayout = ((RelativeLayout)convertView.findViewById(R.id.person_detail_item_url_layout));
                holder.linkTitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_title));
                holder.linkSubtitleView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_subtitle));
                holder.linkPhotoView = ((ImageView)convertView.findViewById(R.id.person_detail_item_url_photo));
                holder.petitionView = ((TextView)convertView.findViewById(R.id.person_detail_item_petition));
                holder.linkSalesView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_digest));
                holder.linkPriceView = ((TextView)convertView.findViewById(R.id.person_detail_item_url_date));
                convertView.setTag(holder);
            }
            // The entry's strings must be non-null, because equals is called on them directly, and
            // an empty string means the part is absent. The icon is requested and drawn at 32 dp
            // in pixels, with the activity's default image as the placeholder.
            if (!entry.iconUrl.equals("")){
                holder.iconView.setVisibility(View.VISIBLE);
                int side = AppUtils.dipToPxFloat(activity, 32.0F);
                activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, entry.iconUrl, side, side), holder.iconView, activity.defaultImage, side, side, null, 0);
            }else {
                holder.iconView.setVisibility(View.GONE);
            }

            // Each text part is made visible before it is written, because a recycled row may have
            // hidden it for an earlier entry.
            if (!entry.title.equals(""))
            {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(entry.title);
            }
            else
            {
                holder.titleView.setVisibility(View.GONE);
            }
            if (!entry.subtitle.equals(""))
            {
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.subtitleView.setText(entry.subtitle);
            }
            else
            {
                holder.subtitleView.setVisibility(View.GONE);
            }
            // The photo and the link preview exclude each other. A non-empty photoUrl shows the
            // photo at 150 dp and hides the link block, even if the entry also has a link. The
            // link block appears only when there is no photo and link is non-null. With neither,
            // both are hidden.
            if (!entry.photoUrl.equals(""))
            {
                holder.photoView.setVisibility(View.VISIBLE);
                holder.linkLayout.setVisibility(View.GONE);
                int side = AppUtils.dipToPxFloat(activity, 150.0F);
                activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, entry.photoUrl, side, side), holder.photoView, activity.defaultImage, side, side, null, 0);
                // Tapping the photo opens it full screen through the entry's photoUrl.
                holder.photoView.setOnClickListener(new ItemImageClickListener(this, entry));
            }else{
                if (entry.link == null){
                    holder.linkLayout.setVisibility(View.GONE);
                    holder.photoView.setVisibility(View.GONE);
                }else{
                    holder.linkLayout.setVisibility(View.VISIBLE);
                    holder.photoView.setVisibility(View.GONE);

                    if (entry.link != null){
                        LinkInfo url = entry.link;
                        // Inside the preview, the title, the subtitle and the image each follow
                        // the same empty-means-hidden rule as the row's own fields.
                        if (!url.title.equals("")){
                            holder.linkTitleView.setVisibility(View.VISIBLE);
                            holder.linkTitleView.setText(url.title);
                        }else{
                            holder.linkTitleView.setVisibility(View.GONE);
                        }
                        if (!url.subtitle.equals("")){
                            holder.linkSubtitleView.setVisibility(View.VISIBLE);
                            holder.linkSubtitleView.setText(url.subtitle);
                        }else{
                            holder.linkSubtitleView.setVisibility(View.GONE);
                        }
                        if (!url.imageUrl.equals("")){
                            holder.linkPhotoView.setVisibility(View.VISIBLE);
                            // The link image uses the same 150 dp size as a post photo, and
                            // tapping it opens the link's imageUrl.
                            int side = AppUtils.dipToPxFloat(activity, 150.0F);
                            activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, url.imageUrl, side, side), holder.linkPhotoView, activity.defaultImage, side, side, null, 0);
                            holder.linkPhotoView.setOnClickListener(new HeaderImageClickListener(this, url));
                        }else{
                            holder.linkPhotoView.setVisibility(View.GONE);
                        }
                        // Sales and price are always shown when a link is shown. Each is a string
                        // resource prefix followed by the value's text, so a sales value of 12
                        // gives the sale prefix followed by 12.
                        holder.linkSalesView.setText(activity.getString(R.string.person_detail_item_url_sale)+url.sales);
                        holder.linkPriceView.setText(activity.getString(R.string.person_detail_item_url_price)+url.price);
                    }
                }
            }
            // The petition line is handled last, separately from the photo-or-link choice, so it
            // can appear together with either.
            if (!entry.petition.equals("")){
                holder.petitionView.setVisibility(View.VISIBLE);
                holder.petitionView.setText(entry.petition);
            }else{
                holder.petitionView.setVisibility(View.GONE);
            }

            // The listeners are replaced on every bind because the row may have been recycled from
            // another entry. The click listener receives the entry being bound now.
            convertView.setOnTouchListener(new ItemTouchListener(this));
            // The background is reset to setting_item_color on each bind, and the row is marked
            // clickable so that it takes taps.
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.setting_item_color));
            convertView.setClickable(true);
            convertView.setOnClickListener(new PostClickListener(this, entry));

        }

        return convertView;

	}
}
