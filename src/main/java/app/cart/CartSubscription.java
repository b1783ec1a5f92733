/*
 * Ties a forwarding listener to its cart so that cancelling this Rx Cancellable removes that
 * listener from the cart's listeners collection.
 */
package app.cart;

import io.reactivex.functions.Cancellable;

public final class CartSubscription implements Cancellable {
    public final Cart cart;
    public final ForwardingCartListener listener;

    public CartSubscription(Cart cart, ForwardingCartListener forwardingCartListener) {
        this.cart = cart;
        this.listener = forwardingCartListener;
    }

    @Override
    public final void cancel() {
        Cart cart = this.cart;
        ForwardingCartListener listener = this.listener;
        cart.listeners.remove(listener);
    }
}
