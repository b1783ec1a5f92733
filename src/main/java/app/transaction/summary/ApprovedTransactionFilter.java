/*
 * Filter for transaction records: it keeps a record only when its result is APPROVED and the view
 * model's demo service is not active.
 */
package app.transaction.summary;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApprovedTransactionFilter extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public ApprovedTransactionFilter(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TransactionRecord transactionRecord = (TransactionRecord) obj;
        Boolean valueOf = Boolean.valueOf(transactionRecord.getResult() == TransactionResult.APPROVED);
        // The demo state is read again for each record, so a change to demo mode affects only
        // later records. Example: an approved record while demo is active yields false.
        boolean isDemo = this.viewModel.demoService.isActive();
        return Boolean.valueOf(valueOf.booleanValue() && !isDemo);
    }
}
