package unnamed;

/** After a row's item is liked: the row's like text goes. */
final class ShowSuccessRunnable implements Runnable {
    private final CheckStatusRunnable owner;

    ShowSuccessRunnable(CheckStatusRunnable owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.item.showFavorite = false;
        owner.owner.adapter.notifyDataSetChanged();
    }
}
