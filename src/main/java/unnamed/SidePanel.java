package unnamed;

/** BaseActivity's side panel: whether it may be slid open: a gallery away from its first picture keeps it shut. */
public final class SidePanel {
    public boolean touchable = true;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
