/*
 * Searches a fetched list of transactions for one whose id or gateway id equals the captured
 * transaction id. The result is wrapped as an Observable for use in a flatMap: it emits one item
 * when a match is found, and otherwise never emits.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import java.util.Iterator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableNever;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindTransactionById extends Lambda<Object> implements Function1<List<? extends TransactionInterface>, Object> {
    /**
     * Compared against both the id and the gateway id of each transaction.
     */
    public final String transactionId;

    public FindTransactionById(String str) {
        super(1);
        this.transactionId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(List<? extends TransactionInterface> list) {
        TransactionInterface next;
        List<? extends TransactionInterface> transactions = list;
        Intrinsics.checkNotNullParameter(transactions, "transactions");
        Iterator<? extends TransactionInterface> it = transactions.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                // Either field may match. The first hit in list order wins, so a later duplicate
                // is ignored. areEqual accepts nulls on either side.
                if (Intrinsics.areEqual(next.getId(), this.transactionId) || Intrinsics.areEqual(next.getGatewayId(), this.transactionId)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        TransactionInterface transactionInterface = next;
        // Returning never rather than an error lets the repeated lookup in LoadTransactionSummary
        // carry on, so a later list can still give a match.
        return transactionInterface != null ? Observable.just(transactionInterface) : ObservableNever.INSTANCE;
    }
}
