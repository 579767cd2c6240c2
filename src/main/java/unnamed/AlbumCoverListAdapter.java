/*
 * Lists albums as rows, each with a cover picture and a title that carries a picture count.
 * Tapping a row opens that album through OpenAlbumClickListener. Rows are recycled through an
 * AlbumCoverHolder stored in each row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverListAdapter extends BaseAdapter {
    final WeShopAlbumCoverView view;
    public BaseActivity activity;
    public List albums;


    public AlbumCoverListAdapter(WeShopAlbumCoverView view, List items, BaseActivity activity){
        this.view = view;
        this.albums = items;
        this.activity = activity;
    }

    public final int getCount() {
        return albums.size();
    }

    public final Object getItem(int position) {
        return albums.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertview, ViewGroup parent) {
        AlbumCoverHolder holder;
        Album item = (Album)albums.get(position);
        // A recycled row is reused only if it carries a tag. Otherwise a fresh row is inflated,
        // its two views are looked up once, and its holder is stored as the tag.
        if (convertview != null && convertview.getTag() != null) {
            holder = (AlbumCoverHolder)convertview.getTag();
        }else {
            holder = new AlbumCoverHolder(this.view);
            convertview = LayoutInflater.from(activity).inflate(R.layout.my_shop_cover_album_item, null);
            holder.coverImage = (ImageView)convertview.findViewById(R.id.my_shop_cover_album_item_image);
            holder.titleView = (TextView)convertview.findViewById(R.id.my_shop_cover_album_item_name);
            convertview.setTag(holder);
        }

        // The cover is the picture at index 1, so an album needs at least two entries to show one.
        // With fewer entries, the profile_line drawable is set, which replaces any cover left from
        // a recycled row.
        if (item.pictures.size()>1 && item.pictures.get(1)!=null) {
            activity.imageLoader.loadImage(activity, item.pictures.get(1)+"", holder.coverImage, null, 0, 0, null, 5);
        }
        else{
            holder.coverImage.setImageResource(R.drawable.profile_line);
        }

        // The count leaves out the first entry, which matches the cover choice above; for example,
        // an album named Trip with 4 entries shows Trip(3).
        holder.titleView.setText(item.name + "("+(item.pictures.size()-1)+")");

        // A new listener is set on each bind so that a recycled row opens the album at its current
        // position.
        convertview.setOnClickListener(new OpenAlbumClickListener(this, position));

        return convertview;
    }
}
