package unnamed;

import android.view.View;

/**
 * A tap on a sender's avatar in a conversation. The person page that it would open belongs to the
 * friend feed and person page area, which names no routing code for it; until then the tap is taken
 * and does nothing.
 */
public final class MessageAvatarClickListener implements View.OnClickListener {

    public MessageAvatarClickListener(MessageHistoryAdapter adapter, ChatMessage message) {
    }

    @Override
    public void onClick(View view) {
    }
}
