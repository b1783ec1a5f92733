/*
 * A predicate for removeAll in updateBatchTransactions that is true when a row's record carries
 * the captured transaction id.
 */
package app.batch.tip;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Matches a transaction by a transaction ID
 */
public final class TransactionIdMatcher extends Lambda implements Function1 {
    public final CurrentBatchRepository batch;
    public final String transactionId;

    public TransactionIdMatcher(final CurrentBatchRepository batch, final String transactionId) {
        super(1);
        this.batch = batch;
        this.transactionId = transactionId;
    }

    @Override
    public final Object invoke(final Object obj) {
        final BatchTransaction transaction = (BatchTransaction) obj;
        Intrinsics.checkNotNullParameter(transaction, "it");
        Objects.requireNonNull(this.batch);
        // areEqual is null-safe, so a row whose record has no id never matches the non-null id
        // captured; the repository null-check above does not affect the result.
        return Intrinsics.areEqual(transaction.transactionRecord.getTransactionId(), this.transactionId);
    }
}
