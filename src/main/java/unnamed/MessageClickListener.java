package unnamed;

import android.view.View;

/** A tap on a row of the conversation list opens the conversation with that contact (code 240). */
public final class MessageClickListener implements View.OnClickListener {
    private final MessageListAdapter adapter;
    private final MessageItem item;

    public MessageClickListener(MessageListAdapter adapter, MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionId = 240;
        action.text = item.title;
        action.actionParam = "&toUID=" + item.id;
        // Started for result from the list's BaseActivity, which gets 60235 back and reloads.
        ActionLauncher.launch(adapter.activity, action, null);
    }
}
