package unnamed;

import android.view.View;

/** A tap on a row's like icon: likes the row's item, as its like text does. */
public class FavoriteIconClickListener implements View.OnClickListener {
    private final RecommendFavoriteListener like;

    public FavoriteIconClickListener(DetailImageAdapter adapter, RecommendItem item, int position) {
        like = new RecommendFavoriteListener(adapter, item, position);
    }

    public void onClick(View view) {
        like.onClick(view);
    }
}
