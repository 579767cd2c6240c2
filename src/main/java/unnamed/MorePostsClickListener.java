package unnamed;

import android.view.View;

/** On a person's page, a tap on the "more posts" view opens its action. */
public final class MorePostsClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PostList posts;

    public MorePostsClickListener(PersonDetailUpdater updater, PostList posts) {
        this.updater = updater;
        this.posts = posts;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, posts.more, null);
    }
}
