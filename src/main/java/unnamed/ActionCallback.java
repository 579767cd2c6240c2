package unnamed;

/** What a view does when an action of it has completed (a load, a confirmation). */
public interface ActionCallback {
    void onComplete();
}
