package unnamed;

/** Posted by the cart's submit button: sends the cart on a worker thread. */
final class CartSubmitRunnable implements Runnable {
    final CartCheckoutClickListener listener;

    CartSubmitRunnable(CartCheckoutClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        new Thread(new CartSubmitTask(this)).start();
    }
}
