/*
 * Given the SDK records for a settlement group, fetches the matching server transactions and
 * converts them into batch transactions. The query timestamp is the records' earliest creation
 * date. The fetched list is then mapped by TransactionRecordMapper, which pairs each server
 * transaction with its SDK record.
 */
package app.currentbatch;

import app.printing.DispatchingFunction;
import app.transaction.query.TransactionRepository;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchTransactionFetcher extends Lambda implements Function1 {
    public final MerchantAccount merchantAccount;
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        List sdkTransactionRecords = (List) obj;
        Intrinsics.checkNotNullParameter(sdkTransactionRecords, "sdkTransactionRecords");

        CurrentBatchListViewModel viewModel = this.viewModel;
        TransactionRepository transactionRepository = viewModel.transactionService;
        String merchantAccountId = merchantAccount.getMerchantAccountId();

        // Records without a creation date are skipped so they don't affect the start time.
        ArrayList<Date> dates = new ArrayList<>();
        Iterator it = sdkTransactionRecords.iterator();
        while (it.hasNext()) {
            Date createdAt = ((TransactionRecord) it.next()).getCreatedAt();
            if (createdAt != null) dates.add(createdAt);
        }

        // With no dated records, including an empty list, the current time is used, so the query
        // starts from now.
        Date earliestDate = dates.isEmpty() ? null : Collections.min(dates);
        if (earliestDate == null) earliestDate = new Date();

        // Locale.US keeps the digits and the numeric zone offset independent of the device
        // language. The device's default time zone is still used.
        String lastUpdatedTimeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(earliestDate);

        Single single = transactionRepository.getTransactions(
                merchantAccountId,
                1000,
                lastUpdatedTimeStamp);

        TransactionRecordMapper transactionRecordMapper = new TransactionRecordMapper(viewModel, sdkTransactionRecords);
        // SingleMap applies the mapper only to a successful fetch; a fetch error passes straight
        // through to the subscriber.
        return new SingleMap<>(single, new DispatchingFunction(13, transactionRecordMapper));
    }

    public BatchTransactionFetcher(CurrentBatchListViewModel currentBatchListViewModel, MerchantAccount merchantAccount) {
        super(1);
        this.viewModel = currentBatchListViewModel;
        this.merchantAccount = merchantAccount;
    }
}
