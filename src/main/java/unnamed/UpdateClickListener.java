package unnamed;

import android.view.View;

/** "Check for updates" row of the options: asks the server in the background. */
final class UpdateClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
