package unnamed;

import android.view.View;

/** On a person's page, a tap on the third stat tile opens its action. */
public final class ThirdStatClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private UserInfo user;

    public ThirdStatClickListener(PersonDetailUpdater updater, UserInfo user) {
        this.updater = updater;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, user.thirdStat.action, null);
    }
}
