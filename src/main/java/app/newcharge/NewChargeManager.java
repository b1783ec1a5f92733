package app.newcharge;

import app.cart.Cart;
import app.cart.DiscountsClearer;
import io.reactivex.subjects.PublishSubject;

public final class NewChargeManager implements NewChargeProtocol {
    public final Cart cart;
    public final PublishSubject<al.n_2> clearEvents = new PublishSubject<>();
    public final PublishSubject<al.n_2> resetEvents = new PublishSubject<>();

    public NewChargeManager(Cart cart) {
        this.cart = cart;
    }

    /**
     * Items are cleared and published before the discount step, so a failure there still leaves
     * items, quick count and surcharge cleared.
     */
    @Override
    public final void clearCart() {
        this.cart.updateQuickItemCount(0);
        this.cart.setItems(bl.u_2.a);
        this.cart.notifyListeners();
        try {
            this.cart.modify(DiscountsClearer.instance);
            this.cart.setDiscounts(bl.u_2.a);
            this.cart.notifyListeners();
        } catch (Throwable ignored) {
            // Failures while clearing discounts are ignored.
        }
        this.cart.surcharge.set(null);
        this.cart.notifyListeners();
    }
}
