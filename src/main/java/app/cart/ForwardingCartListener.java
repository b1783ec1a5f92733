/*
 * Forwards each cart change snapshot received through onCartChanged to an RxJava emitter, turning
 * cart callbacks into Observable emissions.
 */
package app.cart;

import io.reactivex.ObservableEmitter;

public final class ForwardingCartListener implements CartListener {
    public final ObservableEmitter<AdjustmentSnapshot> delegate;

    public ForwardingCartListener(ObservableEmitter<AdjustmentSnapshot> cartChangeSink) {
        this.delegate = cartChangeSink;
    }

    @Override
    public final void onCartChanged(AdjustmentSnapshot cartEvent) {
        this.delegate.onNext(cartEvent);
    }
}
