package unnamed;

import android.view.View;

/** A tap on a row's like text: asks the server to like the row's item (CheckStatusRunnable). */
public class RecommendFavoriteListener implements View.OnClickListener {
    final DetailImageAdapter adapter;
    final RecommendItem item;

    public RecommendFavoriteListener(DetailImageAdapter adapter, RecommendItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        new Thread(new CheckStatusRunnable(this)).start();
    }
}
