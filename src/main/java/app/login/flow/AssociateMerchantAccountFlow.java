/*
 * Runs a one-shot chain that associates one merchant account, reloads the accounts and then
 * reconciles transactions on the view model. The work runs on an I/O thread and the results are
 * handled on the Android main thread. invoke builds the chain, subscribes to it at once and
 * returns the observer, which the caller can keep as a Disposable to cancel the chain.
 */
package app.login.flow;

import mapping.MapFunction;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import app.accountoverview.ViewModelAction;
import app.viewmodel.ViewModelResetRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class AssociateMerchantAccountFlow extends Lambda implements Function0 {
    public final LoginViewModel viewModel;
    public final MerchantAccount merchantAccount;

    public AssociateMerchantAccountFlow(LoginViewModel loginViewModel, MerchantAccount merchantAccount) {
        super(0);
        this.viewModel = loginViewModel;
        this.merchantAccount = merchantAccount;
    }

    @Override
    public final Object invoke() {
        LoginViewModel viewModel = this.viewModel;
        // andThen starts each step only after the previous one completes. An error in any step
        // skips the rest and goes straight to the error callback.
        Completable scheduled = viewModel.merchantAccountService.associateAccount(this.merchantAccount).andThen(viewModel.merchantAccountService.loadAccounts()).andThen(LoginViewModel.reconcileTransactions(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ViewModelResetRunnable onSubscribe = new ViewModelResetRunnable(6, viewModel);
        // CompletableDoFinally runs ViewModelResetRunnable once after completion, error or
        // disposal, so it runs on every outcome.
        Completable observed = new CompletableDoFinally(scheduled, onSubscribe);
        ViewModelAction onComplete = new ViewModelAction(viewModel, 2);
        MerchantRefreshFailureHandler merchantRefreshFailureHandler = new MerchantRefreshFailureHandler(viewModel);
        MapFunction onError = new MapFunction(7, merchantRefreshFailureHandler);
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second, so failures reach MerchantRefreshFailureHandler.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        observed.subscribe(observer);
        return observer;
    }
}
