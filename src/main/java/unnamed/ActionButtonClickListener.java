package unnamed;

import android.view.View;

/** On a person's page, a tap on the action button opens its action. */
public final class ActionButtonClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private ButtonInfo button;

    public ActionButtonClickListener(PersonDetailUpdater updater, ButtonInfo button) {
        this.updater = updater;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, button.action, null);
    }
}
