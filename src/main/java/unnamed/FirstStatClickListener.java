package unnamed;

import android.view.View;

/** On a person's page, a tap on the first stat tile (its count and label) opens its action. */
public final class FirstStatClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private UserInfo user;

    public FirstStatClickListener(PersonDetailUpdater updater, UserInfo user) {
        this.updater = updater;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, user.firstStat.action, null);
    }
}
