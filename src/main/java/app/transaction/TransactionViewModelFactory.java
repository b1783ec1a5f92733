/*
 * Supplies a new TransactionViewModel on each get() by reading seven stored providers at call time
 * and passing their values by position to the view model constructor. Nothing is cached, so
 * whether instances are shared depends on how each provider is scoped.
 */
package app.transaction;

import android.app.Application;

import app.di.RemoteLogger;
import app.device.DeviceChecks;
import app.newcharge.NewChargeProtocol;
import app.samples.ThresholdCounter;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import javax.inject.Provider;

public final class TransactionViewModelFactory implements Provider {

    public final Provider<Application> applicationProvider;
    /**
     * Go by each field's generic type, not its name: settingsProvider supplies a ThresholdCounter,
     * merchantAccountProvider a DeviceChecks and taxRateProvider a NewChargeProtocol.
     */
    public final Provider<ThresholdCounter> settingsProvider;
    public final Provider<DeviceChecks> merchantAccountProvider;
    public final Provider<RemoteLogger> loggingProvider;
    public final Provider<NetworkConnectionService> networkConnectionProvider;
    public final Provider<NewChargeProtocol> taxRateProvider;
    public final Provider<TransactionController> transactionServiceProvider;


    public TransactionViewModelFactory(
            Provider<Application> provider, Provider<ThresholdCounter> settingsProvider,
            Provider<DeviceChecks> merchantAccountProvider, Provider<RemoteLogger> provider4,
            Provider<NetworkConnectionService> networkConnectionProvider, Provider<NewChargeProtocol> taxRateProvider,
            Provider<TransactionController> transactionServiceProvider
    ) {
        this.applicationProvider = provider;
        this.settingsProvider = settingsProvider;
        this.merchantAccountProvider = merchantAccountProvider;
        this.loggingProvider = provider4;
        this.networkConnectionProvider = networkConnectionProvider;
        this.taxRateProvider = taxRateProvider;
        this.transactionServiceProvider = transactionServiceProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor-parameter order; each get() on
        // transactionServiceProvider may build its own TransactionController, depending on that
        // provider's scope.
        return new TransactionViewModel(
                this.applicationProvider.get(),
                this.settingsProvider.get(), this.merchantAccountProvider.get(),
                this.loggingProvider.get(), this.networkConnectionProvider.get(),
                this.taxRateProvider.get(), this.transactionServiceProvider.get()
        );
    }
}
