/*
 * Fragment builder for the TRANSACTION_HISTORY drawer entry; the stateless INSTANCE builds a new
 * TransactionHistoryFragment each time invoke runs.
 */
package app.navdrawer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import transactionhistory.TransactionHistoryFragment;

public final class TransactionHistoryFragmentFactory extends Lambda implements Function0 {
    public static final TransactionHistoryFragmentFactory INSTANCE = new TransactionHistoryFragmentFactory();

    public TransactionHistoryFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TransactionHistoryFragment();
    }
}
