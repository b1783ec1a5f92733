/*
 * Posts true to the view model's isAmountVisible when the authorization chain is subscribed.
 * FlagResetTask variant 0 posts false when that chain ends.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class AuthorizationSuccessHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Disposable) obj);
        return Unit.INSTANCE;
    }

    public AuthorizationSuccessHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Disposable disposable) {
        // Runs at subscribe time, before the session is validated, so the flag goes up whether or
        // not the authorization later succeeds.
        this.viewModel.isAmountVisible.postValue(Boolean.TRUE);
    }
}
