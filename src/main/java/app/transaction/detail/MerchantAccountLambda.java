/*
 * Maps a MerchantAccount to the result of fetchTransactionRecord for the transaction id captured
 * at construction. VoidTransactionChain uses it as the first flatMap step of the refund chain. Its
 * code matches ActiveMerchantAccountLambda; only the field name differs.
 */
package app.transaction.detail;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MerchantAccountLambda extends Lambda implements Function1 {
    public final String $transactionId;
    public final TransactionListDetailViewModel viewModel;

    public MerchantAccountLambda(TransactionListDetailViewModel model, String string) {
        super(1);
        this.viewModel = model;
        this.$transactionId = string;
    }

    @Override
    public Object invoke(Object merchantAccount) {
        MerchantAccount merchantAccount2 = (MerchantAccount) merchantAccount;
        return this.viewModel.valvoNixTransactionService.fetchTransactionRecord(merchantAccount2, this.$transactionId);
    }
}
