/*
 * Maps the current merchant account to the lookup of one transaction record. invoke casts its
 * argument to MerchantAccount and asks the view model's transaction service to fetch the record
 * for the id captured at construction, returning that call's result unchanged.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActiveMerchantAccountLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;
    public final String transactionId;

    public ActiveMerchantAccountLambda(TransactionListDetailViewModel model, String string) {
        super(1);
        this.viewModel = model;
        this.transactionId = string;
    }

    @Override
    public Object invoke(Object merchantAccount) {
        MerchantAccount it = (MerchantAccount) merchantAccount;
        return this.viewModel.valvoNixTransactionService.fetchTransactionRecord(it, this.transactionId);
    }
}
