/*
 * Function object that, given a merchant account, asks the view model's transaction service for
 * the record matching the stored transaction key. It returns that call's result unchanged.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchantRefundAction extends Lambda<Object> implements Function1<MerchantAccount, Object> {

    /**
     * Set from the constructor's second argument and used only as the lookup key.
     */
    public final String transactionKey;
    public final TransactionListDetailViewModel viewModel;

    public MerchantRefundAction(TransactionListDetailViewModel transactionListDetailViewModel, String process) {
        super(1);
        this.viewModel = transactionListDetailViewModel;
        this.transactionKey = process;
    }

    @Override
    public final Object invoke(MerchantAccount merchantAccount) {
        // A null account throws here, before the service is called.
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        return this.viewModel.valvoNixTransactionService.fetchTransactionRecord(merchantAccount, this.transactionKey);
    }
}
