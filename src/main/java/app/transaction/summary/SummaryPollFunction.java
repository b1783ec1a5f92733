package app.transaction.summary;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One poll of the summary lookup, run once the back-off delay has passed: fetches the newest
 * server transactions of the active merchant account (the repository's default page of 20).
 * LoadTransactionSummary then looks for the record's id in the list.
 */
public final class SummaryPollFunction extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public SummaryPollFunction(TransactionSummaryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object tick) {
        MerchantAccount merchantAccount = this.viewModel.transactionManager.terminalStore.currentMerchantAccount;
        return this.viewModel.transactionService.getTransactions(merchantAccount.getMerchantAccountId(), 20, null).toObservable();
    }
}
