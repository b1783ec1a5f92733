package app.login.flow;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import app.accountoverview.ViewModelAction;
import base.ViewModelCallback;
import handlers.HandlerAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Associates the chosen account, then reloads accounts, then reconciles transactions, in that
 * order.
 */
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
        jk.n_2 scheduled = viewModel.merchantAccountService.associateAccount(this.merchantAccount).e(viewModel.merchantAccountService.loadAccounts()).e(LoginViewModel.reconcileTransactions(viewModel)).q(xk.a_2.c).l(bk.a_2.a());
        ViewModelCallback onSubscribe = new ViewModelCallback(6, viewModel);
        ak.a_2 observed = new jk.e(scheduled, onSubscribe);
        ViewModelAction onComplete = new ViewModelAction(viewModel, 2);
        // A failure in any of the three steps goes to onSessionRefreshFailure.
        MerchantRefreshFailureHandler merchantRefreshFailureHandler = new MerchantRefreshFailureHandler(viewModel);
        HandlerAdapter onError = new HandlerAdapter(7, merchantRefreshFailureHandler);
        ik.f_2 observer = new ik.f_2(onComplete, onError);
        observed.d(observer);
        return observer;
    }
}
