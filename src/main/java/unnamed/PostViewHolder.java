package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of one post row of a person's page (layout person_detail_item). */
final class PostViewHolder {
    ImageView iconView;
    ImageView photoView;
    ImageView linkPhotoView;
    TextView titleView;
    TextView subtitleView;
    TextView linkTitleView;
    TextView linkSubtitleView;
    TextView petitionView;
    TextView linkSalesView;
    TextView linkPriceView;
    RelativeLayout linkLayout;

    PostViewHolder(PersonDetailListAdapter adapter, byte unused) {
    }
}
