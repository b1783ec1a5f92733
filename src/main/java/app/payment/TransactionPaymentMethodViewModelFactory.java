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
import service.device.AnalyticsTracker;
import session.SessionRepository;

/**
 * Builds a new TransactionPaymentMethodViewModel on every get(), resolving each of the thirteen
 * dependencies from its own provider at that moment.
 */
public final class TransactionPaymentMethodViewModelFactory implements zk.a_2 {
    /**
     * What each provider supplies is fixed by its type parameter.
     */
    public final zk.a_2<Application> application;
    public final zk.a_2<AnalyticsTracker> analytics;
    public final zk.a_2<ThresholdCounter> reporter;
    public final zk.a_2<FeatureFlagRepository> receiptStore;
    public final zk.a_2<RemoteLogger> dataStore;
    public final zk.a_2<MerchantAccountService> paymentFlow;
    public final zk.a_2<NetworkConnectionService> networkService;
    public final zk.a_2<SessionRepository> merchantStore;
    public final zk.a_2<SettingsRepository> settingsStore;
    public final zk.a_2<Cart> taxRepository;
    public final zk.a_2<TaxRateService> adjustmentRepository;
    public final zk.a_2<TransactionCallbacks> terminalProvider;
    public final zk.a_2<TransactionController> transactionProvider;

    /**
     * get() passes the resolved values to the view model constructor by position in this same
     * order, so any reordering must be made in both places.
     */
    public TransactionPaymentMethodViewModelFactory(zk.a_2<Application> application, zk.a_2<AnalyticsTracker> analytics, zk.a_2<ThresholdCounter> reporter, zk.a_2<FeatureFlagRepository> receiptStore, zk.a_2<RemoteLogger> dataStore, zk.a_2<MerchantAccountService> paymentFlow, zk.a_2<NetworkConnectionService> networkService, zk.a_2<SessionRepository> merchantStore, zk.a_2<SettingsRepository> settingsStore, zk.a_2<Cart> taxRepository, zk.a_2<TaxRateService> adjustmentRepository, zk.a_2<TransactionCallbacks> terminalProvider, zk.a_2<TransactionController> transactionProvider) {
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
        // Providers are resolved one by one in field order, and one that throws stops
        // construction.
        Application application = this.application.get();
        AnalyticsTracker analytics = this.analytics.get();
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
        return new TransactionPaymentMethodViewModel(application, analytics, reporter, receiptStore, dataStore, paymentFlow, networkService, merchantStore, settingsStore, taxRepository, adjustmentRepository, terminalProvider, transactionProvider);
    }
}
