/*
 * Joins approved server transactions with the SDK's transaction records to build the current
 * batch's list. Each approved transaction is matched to the first SDK record whose transaction id
 * equals its gateway id; a transaction with no match is dropped. Amounts and tips become cents,
 * and the record's type and network together with the tip decide the batch category. The result
 * keeps the server list's order.
 */
package app.currentbatch;

import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchTransactionType;
import app.currency.CurrencyUtils;
import app.model.TransactionStatus;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionRecordMapper extends Lambda implements Function1 {
    /**
     * Holds the SDK records captured when the mapper was built. They are searched linearly for
     * every approved transaction.
     */
    public final List<TransactionRecord> sdkRecords;
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        List list = ((List) obj);
        Intrinsics.checkNotNullParameter(list, "ssTransactions");
        List sdkTransactionRecords = sdkRecords;
        Intrinsics.checkNotNullExpressionValue(sdkTransactionRecords, "sdkTransactionRecords");
        viewModel.getClass();

        List arrayList1 = new ArrayList();
        for (Object next : list) {
            Transaction transaction = (Transaction) next;
            // Only APPROVED results are kept; transactions with any other status never reach the
            // batch.
            if (transaction.getResult() == TransactionStatus.APPROVED) {
                arrayList1.add(next);
            }
        }
        // The result starts as the shared empty list. plus() returns a new list each time, so the
        // shared instance is never modified.
        Collection batchTransactions = EmptyList.INSTANCE;

        for (Transaction transaction : (Iterable<Transaction>) arrayList1) {
            // This is a linear search, so the join costs about transactions times records.
            Iterator it = sdkTransactionRecords.iterator();
            TransactionRecord transactionRecord = null;
            while (true) {
                if (!it.hasNext()) break;
                Object next2 = it.next();
                String transactionId = ((TransactionRecord) next2).getTransactionId();
                // areEqual also treats two null ids as equal.
                if (Intrinsics.areEqual(transactionId, transaction.getGatewayId())) {
                    transactionRecord = (TransactionRecord) next2;
                    break;
                }
            }
            TransactionRecord record = transactionRecord;
            // A transaction with no matching SDK record is skipped rather than added with missing
            // data.
            if (record != null) {
                int cents = CurrencyUtils.toCents(transaction.getAmount());
                String groupId = transaction.getGroupId();
                int cents2 = CurrencyUtils.toCents(transaction.getTip().getAmount());
                boolean z = record.getNetworkType() == NetworkType.DEBIT;
                TransactionType transactionType = record.getTransactionType();
                Integer cents3 = CurrencyUtils.toCents(transaction.getTip().getAmount());
                // A tip counts only if it is more than zero cents.
                boolean hasTip = cents3 != null && cents3 > 0;

                // Refund comes first. A tipped sale is SALE_WITH_TIP on any network, and an
                // untipped debit sale is DEBIT_SALE. Any other case, including types that are
                // neither sale nor refund, becomes SALE_WITH_NO_TIP; for example, a credit sale
                // with a 0-cent tip.
                CurrentBatchTransactionType type;
                if (transactionType == TransactionType.REFUND) {
                    type = CurrentBatchTransactionType.REFUND;
                } else {
                    TransactionType transactionType2 = TransactionType.SALE;
                    if (transactionType == transactionType2 && hasTip) {
                        type = CurrentBatchTransactionType.SALE_WITH_TIP;
                    } else {
                        if (transactionType == transactionType2) {
                            if (z) {
                                type = CurrentBatchTransactionType.DEBIT_SALE;
                            } else {
                                type = CurrentBatchTransactionType.SALE_WITH_NO_TIP;
                            }
                        } else {
                            type = CurrentBatchTransactionType.SALE_WITH_NO_TIP;
                        }
                    }
                }
                // The tip in cents is stored separately from the amount.
                BatchTransaction newElement = new BatchTransaction(
                        cents,
                        groupId,
                        cents2,
                        record,
                        type
                );
                batchTransactions = CollectionsKt.plus(batchTransactions, newElement);
            }
        }
        return batchTransactions;
    }

    public TransactionRecordMapper(CurrentBatchListViewModel currentBatchListViewModel, List<? extends TransactionRecord> list) {
        super(1);
        this.viewModel = currentBatchListViewModel;
        this.sdkRecords = (List<TransactionRecord>) list;
    }
}
