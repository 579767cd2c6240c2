package unnamed;

/** What the send button of an input bar (MySendMessage) does. */
public interface SendListener {
    void send();
}
