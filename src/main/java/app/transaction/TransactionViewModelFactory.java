package app.transaction;

import android.app.Application;

import app.di.RemoteLogger;
import app.device.DeviceChecks;
import app.newcharge.NewChargeProtocol;
import app.samples.ThresholdCounter;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

/**
 * Creates a new TransactionViewModel on every get(). Each dependency is fetched from its provider
 * during that call.
 */
public final class TransactionViewModelFactory implements zk.a_2 {

    /**
     * Read each field by its generic type, not its name. get() hands them to the view model
     * strictly in this declared order, so reordering them moves dependencies between constructor
     * slots.
     */
    public final zk.a_2<Application> applicationProvider;
    public final zk.a_2<ThresholdCounter> settingsProvider;
    public final zk.a_2<DeviceChecks> merchantAccountProvider;
    public final zk.a_2<RemoteLogger> loggingProvider;
    public final zk.a_2<NetworkConnectionService> networkConnectionProvider;
    public final zk.a_2<NewChargeProtocol> taxRateProvider;
    public final zk.a_2<TransactionController> transactionServiceProvider;


    public TransactionViewModelFactory(
            zk.a_2<Application> provider, zk.a_2<ThresholdCounter> settingsProvider,
            zk.a_2<DeviceChecks> merchantAccountProvider, zk.a_2<RemoteLogger> provider4,
            zk.a_2<NetworkConnectionService> networkConnectionProvider, zk.a_2<NewChargeProtocol> taxRateProvider,
            zk.a_2<TransactionController> transactionServiceProvider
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
        return new TransactionViewModel(
                this.applicationProvider.get(),
                this.settingsProvider.get(), this.merchantAccountProvider.get(),
                this.loggingProvider.get(), this.networkConnectionProvider.get(),
                this.taxRateProvider.get(), this.transactionServiceProvider.get()
        );
    }
}
