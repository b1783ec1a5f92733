/*
 * Provider that builds a new TransactionPaymentMethodViewModel on each get. It first asks each of
 * its thirteen providers for a dependency and passes them to the constructor in field order.
 * Because it holds providers rather than instances, each supplying provider decides the lifetime
 * and sharing of its dependency.
 */
package app.payment;

import android.app.Application;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import app.cart.Cart;
import app.di.RemoteLogger;
import app.featureflag.FeatureFlagRepository;
import app.merchant.account.MerchantAccountService;
import app.samples.ThresholdCounter;
import app.settings2.SettingsRepository;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionCallbacks;
import app.transaction.TransactionController;
import service.device.ValvoNixDeviceService;
import session.SessionRepository;
import javax.inject.Provider;

public final class TransactionPaymentMethodViewModelFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<ValvoNixDeviceService> analytics;
    public final Provider<ThresholdCounter> reporter;
    public final Provider<FeatureFlagRepository> receiptStore;
    public final Provider<RemoteLogger> dataStore;
    public final Provider<MerchantAccountService> paymentFlow;
    public final Provider<NetworkConnectionService> networkService;
    public final Provider<SessionRepository> merchantStore;
    public final Provider<SettingsRepository> settingsStore;
    public final Provider<Cart> taxRepository;
    public final Provider<TaxRateService> adjustmentRepository;
    public final Provider<TransactionCallbacks> terminalProvider;
    public final Provider<TransactionController> transactionProvider;

    /**
     * Stores the providers only; nothing is resolved until get is called.
     */
    public TransactionPaymentMethodViewModelFactory(Provider<Application> application, Provider<ValvoNixDeviceService> analytics, Provider<ThresholdCounter> reporter, Provider<FeatureFlagRepository> receiptStore, Provider<RemoteLogger> dataStore, Provider<MerchantAccountService> paymentFlow, Provider<NetworkConnectionService> networkService, Provider<SessionRepository> merchantStore, Provider<SettingsRepository> settingsStore, Provider<Cart> taxRepository, Provider<TaxRateService> adjustmentRepository, Provider<TransactionCallbacks> terminalProvider, Provider<TransactionController> transactionProvider) {
        this.application = application;
        this.analytics = analytics;
        this.reporter = reporter;
        this.receiptStore = receiptStore;
        this.dataStore = dataStore;
        this.paymentFlow = paymentFlow;
        this.networkService = networkService;
        this.merchantStore = merchantStore;
        this.settingsStore = settingsStore;
        this.taxRepository = taxRepository;
        this.adjustmentRepository = adjustmentRepository;
        this.terminalProvider = terminalProvider;
        this.transactionProvider = transactionProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves every provider again, in field order. A provider that throws stops
        // the build before the view model is created.
        Application application = this.application.get();
        ValvoNixDeviceService analytics = this.analytics.get();
        ThresholdCounter reporter = this.reporter.get();
        FeatureFlagRepository receiptStore = this.receiptStore.get();
        RemoteLogger dataStore = this.dataStore.get();
        MerchantAccountService paymentFlow = this.paymentFlow.get();
        NetworkConnectionService networkService = this.networkService.get();
        SessionRepository merchantStore = this.merchantStore.get();
        SettingsRepository settingsStore = this.settingsStore.get();
        Cart taxRepository = this.taxRepository.get();
        TaxRateService adjustmentRepository = this.adjustmentRepository.get();
        TransactionCallbacks terminalProvider = this.terminalProvider.get();
        TransactionController transactionProvider = this.transactionProvider.get();
        // Arguments follow the view model constructor order: Application, the device service,
        // ThresholdCounter, FeatureFlagRepository, RemoteLogger, MerchantAccountService,
        // NetworkConnectionService, SessionRepository, SettingsRepository, Cart, TaxRateService,
        // TransactionCallbacks and TransactionController. Each field supplies the type in its
        // declaration, whatever its name suggests, so a new dependency must be added at the
        // matching constructor position.
        return new TransactionPaymentMethodViewModel(application, analytics, reporter, receiptStore, dataStore, paymentFlow, networkService, merchantStore, settingsStore, taxRepository, adjustmentRepository, terminalProvider, transactionProvider);
    }
}
