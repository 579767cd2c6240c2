package iskuld.com.client993540.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.ImageViewDialogActivity;
import iskuld.com.client993540.component.LayoutImageView;
import unnamed.ActionItem;
import unnamed.CommentResult;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder2;

/**
 * The comment list: a row a comment, its writer and text over its pictures as tiles. A tile tap
 * opens that picture.
 */
public class WeShopCommentListView extends ScrollView {
    private final ImageLoader imageLoader = new ImageLoader();

    public WeShopCommentListView(Context context) {
        super(context);
    }

    public void setup(BaseActivity activity, ActionItem item, CommentResult result) {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (CommentResult.Comment comment : result.comments) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(20, 20, 20, 20);
            ItemViewHolder2 holder = new ItemViewHolder2(this);
            holder.titleView = new TextView(activity);
            holder.titleView.setText(comment.userName + ": " + comment.content);
            holder.imageLayout = new LayoutImageView(activity);
            // A picture a user posted opens in the preview dialog with its URL as "SourceID", as the
            // post photos of PersonDetailListAdapter's rows do (ItemImageClickListener).
            holder.imageLayout.setItems(new Intent(activity, ImageViewDialogActivity.class), comment.pictures, activity);
            for (int i = 0; i < holder.imageLayout.getChildCount(); i++) {
                imageLoader.loadImage(activity, comment.pictures.get(i).sourceId,
                        (ImageView) holder.imageLayout.getChildAt(i), null, 0, 0, null, 0);
            }
            row.addView(holder.titleView);
            row.addView(holder.imageLayout);
            row.setTag(holder);
            rows.addView(row);
        }
        addView(rows);
    }
}
