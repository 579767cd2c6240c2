package unnamed;

import android.view.View;

/** A tap on a sender's avatar in a conversation: opens the sender's page (code 271). */
public final class MessageAvatarClickListener implements View.OnClickListener {
    private final MessageHistoryAdapter adapter;
    private final ChatMessage message;

    public MessageAvatarClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ActionItem person = new ActionItem();
        person.actionId = 271;
        person.actionParam = "UserName=" + message.from;
        ActionLauncher.launch(adapter.context, person, null);
    }
}
