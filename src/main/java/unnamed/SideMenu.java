package unnamed;

/** Whether a screen's side panel may be slid open: a gallery away from its first picture keeps it shut. */
public final class SideMenu {
    public boolean touchable = true;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
