package unnamed;

import android.view.View;

/** A tap on a post row of a person's page opens the post's action. */
public final class PostClickListener implements View.OnClickListener {
    private PersonDetailListAdapter adapter;
    private PostItem item;

    PostClickListener(PersonDetailListAdapter adapter, PostItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
