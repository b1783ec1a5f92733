package app.batch.tip;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Compares two {@link BatchTransaction}'s based on the transaction's
 * createdAt timestamp, so that the most recent transactions come first.
 */
public final class CreatedAtComparator<T> implements Comparator {

    /**
     * The arguments go to compare in reverse, which gives the descending order. Swapping them back
     * would sort oldest first.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        BatchTransaction operationTransaction2 = (BatchTransaction) obj2;
        return ComparisonsKt.compareValues(
                operationTransaction2.transactionRecord.getCreatedAt(),
                ((BatchTransaction) obj).transactionRecord.getCreatedAt()
        );
    }
}
