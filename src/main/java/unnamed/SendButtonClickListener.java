package unnamed;

import android.view.View;

/** On a person's page, a tap on the send button (its action opens the chat, code 240) opens its action. */
public final class SendButtonClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private ButtonInfo button;

    public SendButtonClickListener(PersonDetailUpdater updater, ButtonInfo button) {
        this.updater = updater;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.launch(updater.activity, button.action, null);
    }
}
