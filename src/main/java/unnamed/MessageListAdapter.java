/*
 * Binds conversation rows for WeShopMessageLastListView from a list of MessageItem objects. Each
 * bound row gets its title, an unread badge, a summary and a time reformatted with the list view's
 * input and output formats. It also gets an avatar loaded through the activity's image loader and
 * a MessageClickListener for its item. Row views are reused through a MessageViewHolder2 kept as
 * the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter
{

    /**
     * items holds the caller's list itself, so getCount and getItem follow later changes to that
     * list.
     */
    public MessageListAdapter(iskuld.com.client993540.view.WeShopMessageLastListView view, BaseActivity activity, ListPager pager, List list)
    {
        super(activity, pager, list);
        listView = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = list;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position serves as the id, so an item's id changes whenever items are inserted or
        // removed before it.
        return (long)i;
    }

    @Override
    public final View buildItemView(int i, View view, ViewGroup viewgroup)
    {
        MessageItem messageitem = (MessageItem)items.get(i);
        // A row whose id is 0 is not bound; the passed view is returned as is, which may be null
        // or still show an earlier row.
        if(((MessageItem)items.get(i)).id != 0L)
        {
            MessageViewHolder2 holder;
            // A recycled view without a tag is treated like no view, so a holder always exists
            // below.
            if(view == null || view.getTag() == null)
            {
                // Inflating with a null parent means the layout's root gets no layout params from
                // a parent.
                view = inflater.inflate(R.layout.conversation_row, null);
                holder = new MessageViewHolder2(listView);
                holder.avatar = (ImageView)view.findViewById(R.id.item_image);
                holder.title = (TextView)view.findViewById(R.id.conversation_title);
                holder.badge = (TextView)view.findViewById(R.id.conversation_badge);
                holder.summary = (TextView)view.findViewById(R.id.conversation_summary);
                holder.time = (TextView)view.findViewById(R.id.conversation_time);
                view.setTag(holder);
            } else
            {
                holder = (MessageViewHolder2)view.getTag();
            }
            holder.title.setText(messageitem.title);
            // INVISIBLE hides the badge but keeps its space in the row.
            if(messageitem.badgeCount == 0)
            {
                holder.badge.setVisibility(View.INVISIBLE);
            } else
            {
                holder.badge.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
                if(messageitem.badgeCount > 99)
                {
                    holder.badge.setText("99+");
                } else
                {
                    holder.badge.setText((new StringBuilder()).append(messageitem.badgeCount).toString());
                }
            }
            holder.summary.setText(messageitem.summary);
            try
            {
                // A null, empty or unparseable time leaves the time text empty.
                holder.time.setText("");
                if(messageitem.time != null && !messageitem.time.equals(""))
                {
                    // The stored time string is parsed with the input format and written back out
                    // with the output format.
                    holder.time.setText(WeShopMessageLastListView.getOutputFormat(listView).format(WeShopMessageLastListView.getInputFormat(listView).parse(messageitem.time)));
                }
            }
            catch(ParseException e)
            {
                // An unparseable time is only logged; the row still binds, with no time text.
                e.printStackTrace();
            }
            // The avatar URL is built from the item's imageUrl by AppLog.buildImageUrl before the
            // image loader fills the holder's ImageView.
            activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, messageitem.imageUrl, 0, 0), holder.avatar, null, 0, 0, null, 0);
            // A new listener is set on every bind, so a recycled row never acts on the item it
            // showed before.
            view.setOnClickListener(new MessageClickListener(this, messageitem));
        }
        return view;
    }

    private WeShopMessageLastListView listView;
    BaseActivity activity;
    private LayoutInflater inflater;
    private List items;
}
