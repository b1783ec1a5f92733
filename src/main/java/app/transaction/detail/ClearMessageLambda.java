/*
 * Subscription hook that posts null to the view model's showVoidProgress event and ignores its
 * argument. Because it uses postValue, it can run off the main thread.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearMessageLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public ClearMessageLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object subscription) {
        this.viewModel.showVoidProgress.postValue(null);
        return Unit.INSTANCE;
    }
}
