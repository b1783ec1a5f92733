/*
 * Fragment builder for the PENDING_TRANSACTIONS drawer entry, which returns
 * PendingTransactionFragment, singular, matching that entry's tag; each invoke makes a new one.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.pending_transaction.PendingTransactionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingTransactionsFragmentFactory extends Lambda implements Function0 {
    public static final PendingTransactionsFragmentFactory INSTANCE = new PendingTransactionsFragmentFactory();

    public PendingTransactionsFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PendingTransactionFragment();
    }
}
