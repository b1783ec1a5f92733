package app.newcharge;

import app.cart.Cart;
import app.cart.DiscountsClearer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class NewChargeManager implements NewChargeProtocol {
    public final Cart cart;
    public final PublishSubject<Unit> clearEvents = PublishSubject.create();
    public final PublishSubject<Unit> resetEvents = PublishSubject.create();
    // The green key or the checkout button: start the transaction.
    public final PublishSubject<Unit> actionSignal = PublishSubject.create();
    // The yellow key on the cart tab: ask to clear the cart.
    public final PublishSubject<Unit> cartActionSignal = PublishSubject.create();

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
        this.cart.setItems(EmptyList.INSTANCE);
        this.cart.notifyListeners();
        try {
            this.cart.modify(DiscountsClearer.instance);
            this.cart.setDiscounts(EmptyList.INSTANCE);
            this.cart.notifyListeners();
        } finally {
            this.cart.surcharge.set(null);
            this.cart.notifyListeners();
        }
    }

    // Empties the cart, then tells subscribers the new charge starts over.
    @Override
    public final void reset() {
        clearCart();
        this.resetEvents.onNext(Unit.INSTANCE);
    }
}
