package app.transaction.summary;

import android.app.Application;

import app.di.RemoteLogger;
import app.item.ItemRepository;
import app.navdrawer.DrawerEventSink;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.samples.ThresholdCounter;
import app.service.ServiceHolder;
import app.transaction.TransactionController;
import app.transaction.query.TransactionRepository;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import firmwareupdate.FirmwareUpdateState;
import session.SessionRepository;
import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;

/**
 * Builds a new TransactionSummaryViewModel on every get() call. Every provider is resolved at that
 * moment rather than cached, so each view model gets whatever instances the providers hand out
 * then.
 */
public final class TransactionSummaryViewModelFactory implements zk.Provider {

    public final zk.Provider<Application> application;

    public final zk.Provider<ThresholdCounter> analyticsTracker;

    public final zk.Provider<ServiceHolder> cardReaderManager;

    public final zk.Provider<DrawerEventSink> transactionRepository;

    public final zk.Provider<FirmwareUpdateState> deviceInfo;

    public final zk.Provider<RatingPrompt> paymentService;

    public final zk.Provider<ItemRepository> pricingProvider;

    @Override // zk.Provider
    public final Object get() {
        TransactionSummaryViewModelFactory transactionSummaryViewModelFactory = this;
        return new TransactionSummaryViewModel(transactionSummaryViewModelFactory.application.get(), transactionSummaryViewModelFactory.paymentService.get(), transactionSummaryViewModelFactory.settingsStore.get(), transactionSummaryViewModelFactory.cardReaderManager.get(), transactionSummaryViewModelFactory.analyticsTracker.get(), transactionSummaryViewModelFactory.deviceInfo.get(), transactionSummaryViewModelFactory.pricingProvider.get(), transactionSummaryViewModelFactory.receiptFormatter.get(), transactionSummaryViewModelFactory.transactionRepository.get(), transactionSummaryViewModelFactory.currencyFormatter.get(), transactionSummaryViewModelFactory.userSession.get(), transactionSummaryViewModelFactory.tipCalculator.get(), transactionSummaryViewModelFactory.refundPolicy.get(), transactionSummaryViewModelFactory.refundState.get(), transactionSummaryViewModelFactory.tipProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public TransactionSummaryViewModelFactory(zk.Provider<Application> application, zk.Provider<RatingPrompt> paymentService, zk.Provider<SettingsStore> provider, zk.Provider<ServiceHolder> cardReaderManager, zk.Provider<ThresholdCounter> analyticsTracker, zk.Provider<FirmwareUpdateState> deviceInfo, zk.Provider<ItemRepository> pricing, zk.Provider<RemoteLogger> receiptFormatter, zk.Provider<DrawerEventSink> transactionRepository, zk.Provider<TransactionEvents> currencyFormatter, zk.Provider<ReceiptMapper> userSession, zk.Provider<SessionRepository> tipCalculator, zk.Provider<TransactionDetailEvents> refundPolicy, zk.Provider<TransactionController> refundState, zk.Provider<TransactionRepository> tipProvider) {
        this.application = application;
        this.paymentService = paymentService;
        this.settingsStore = provider;
        this.cardReaderManager = cardReaderManager;
        this.analyticsTracker = analyticsTracker;
        this.deviceInfo = deviceInfo;
        this.pricingProvider = pricing;
        this.receiptFormatter = receiptFormatter;
        this.transactionRepository = transactionRepository;
        this.currencyFormatter = currencyFormatter;
        this.userSession = userSession;
        this.tipCalculator = tipCalculator;
        this.refundPolicy = refundPolicy;
        this.refundState = refundState;
        this.tipProvider = tipProvider;
    }

    public final zk.Provider<SettingsStore> settingsStore;

    public final zk.Provider<RemoteLogger> receiptFormatter;

    public final zk.Provider<TransactionEvents> currencyFormatter;

    public final zk.Provider<ReceiptMapper> userSession;

    public final zk.Provider<SessionRepository> tipCalculator;

    public final zk.Provider<TransactionDetailEvents> refundPolicy;

    public final zk.Provider<TransactionController> refundState;

    public final zk.Provider<TransactionRepository> tipProvider;
}
