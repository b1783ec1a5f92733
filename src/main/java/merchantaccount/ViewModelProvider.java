/*
 * Dependency-injection Provider that builds one of three view models, chosen by index, each from
 * an Application and one service. Index 0 gives MerchantAccountSettingsViewModel with a
 * MerchantAccountService, and index 1 gives TransactionCashAmountViewModel with a
 * TransactionController. Any other index, including negative ones, gives
 * TransactionProcessingViewModel with a TransactionController.
 */
package merchantaccount;

import android.app.Application;

import app.merchant.account.MerchantAccountService;
import app.transaction.TransactionController;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;
import com.valvonix.swipesimple.ui.transaction.processing.TransactionProcessingViewModel;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider {

    public final int index;
    public final Provider applicationProvider;

    public final Provider dependencyProvider;

    @Override
    public final Object get() {
        Object viewModel;
        switch (this.index) {
            case 0: {
                Object application = this.applicationProvider.get();
                Object dependency = this.dependencyProvider.get();
                viewModel = new MerchantAccountSettingsViewModel((Application) application, (MerchantAccountService) dependency);
                break;
            }
            case 1: {
                Object application = this.applicationProvider.get();
                Object dependency = this.dependencyProvider.get();
                viewModel = new TransactionCashAmountViewModel((Application) application, (TransactionController) dependency);
                break;
            }
            default: {
                Object application = this.applicationProvider.get();
                Object dependency = this.dependencyProvider.get();
                viewModel = new TransactionProcessingViewModel((Application) application, (TransactionController) dependency);
                break;
            }
        }
        return viewModel;
    }

    /**
     * Argument order differs from the field order: application provider first, dependency provider
     * second, index last.
     */
    public ViewModelProvider(Provider provider, Provider provider2, int index) {
        this.index = index;
        this.applicationProvider = provider;
        this.dependencyProvider = provider2;
    }
}
