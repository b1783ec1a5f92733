package app.cart;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribes an observer to the cart: every change reaches it as a snapshot, and disposing the
 * subscription removes its listener again.
 */
public final class CartSubscribe implements ObservableOnSubscribe<AdjustmentSnapshot> {
    public final Cart cart;

    public CartSubscribe(Cart cart) {
        this.cart = cart;
    }

    @Override
    public final void subscribe(ObservableEmitter<AdjustmentSnapshot> emitter) {
        ForwardingCartListener listener = new ForwardingCartListener(emitter);
        emitter.setCancellable(new CartSubscription(this.cart, listener));
        this.cart.listeners.add(listener);
        // The current state goes out at once, so a new subscriber does not wait for a change.
        emitter.onNext(this.cart.getSummary());
    }
}
