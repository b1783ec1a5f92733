/*
 * Maps a MerchantAccount to the result of reconciling its pending transactions. It logs the step,
 * then returns, unchanged, whatever valvoNixTransactionService.reconcilePendingTransactions gives
 * for the application and that account.
 */
package app.login.flow;

import android.app.Application;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchantAccountReconcileHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public MerchantAccountReconcileHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount merchantAccount = (MerchantAccount) obj;
        // The account must be non-null before any logging or reconciling happens.
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.loggingService.info("reconcileTransactions() in rx");
        Application application = loginViewModel.getApp();
        return loginViewModel.valvoNixTransactionService.reconcilePendingTransactions(application, merchantAccount);
    }
}
