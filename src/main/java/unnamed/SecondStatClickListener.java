package unnamed;

import android.view.View;

/** On a person's page, a tap on the second stat tile opens its action. */
public final class SecondStatClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private UserInfo user;

    public SecondStatClickListener(PersonDetailUpdater updater, UserInfo user) {
        this.updater = updater;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, user.secondStat.action, null);
    }
}
