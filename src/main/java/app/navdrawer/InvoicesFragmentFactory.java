package app.navdrawer;

import app.invoice.ui.InvoiceFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is a shared stateless instance. Every invoke builds a new InvoiceFragment, never a reused
 * one.
 */
public final class InvoicesFragmentFactory extends Lambda implements Function0 {
    public static final InvoicesFragmentFactory INSTANCE = new InvoicesFragmentFactory();

    public InvoicesFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InvoiceFragment();
    }
}
