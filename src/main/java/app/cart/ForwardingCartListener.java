package app.cart;

import app.emitter.ChangeSource;
import app.stream.ValueHolder;

public final class ForwardingCartListener implements CartListener {
    public final ValueHolder<CartEvent> delegate;

    public ForwardingCartListener(ChangeSource.CartChangeSink cartChangeSink) {
        // Only a CartChangeSink is accepted here, which keeps the cast in onCartChanged valid.
        this.delegate = cartChangeSink;
    }

    @Override
    public final void onCartChanged(CartEvent cartEvent) {
        ((ChangeSource.CartChangeSink) this.delegate).emit(cartEvent);
    }
}
