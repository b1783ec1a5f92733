package app.invoice.ui;

import al.Unit;
import ll.Function0;
import ml.Lambda;
import s4.m0_2;

/**
 * Takes no arguments and reads no invoice state.
 */
public final class ClearInvoiceAction extends Lambda implements Function0 {
    public final m0_2 navigator;

    public ClearInvoiceAction(m0_2 navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.l();
        return Unit.INSTANCE;
    }
}
