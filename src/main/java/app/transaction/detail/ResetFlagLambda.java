/*
 * Subscription hook for the refund chain in VoidTransactionChain that sets showRefundProgress to
 * null. setValue is the synchronous LiveData setter, so this must be called on the main thread.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public ResetFlagLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object subscription) {
        this.viewModel.showRefundProgress.setValue(null);
        return Unit.INSTANCE;
    }
}
