/*
 * A javax.inject Provider that builds a TransactionSummaryViewModel. The constructor stores
 * fifteen Provider instances without calling any of them. Each get() call asks every stored
 * provider for a value and passes the fifteen values to a new view model. Nothing is cached here,
 * so each get() gives a separate view model built from whatever the providers return at that
 * moment. The fields declared below the constructor are set there as well, like those above it.
 */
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
import javax.inject.Provider;

public final class TransactionSummaryViewModelFactory implements Provider {

    public final Provider<Application> application;

    public final Provider<ThresholdCounter> analyticsTracker;

    public final Provider<ServiceHolder> cardReaderManager;

    public final Provider<DrawerEventSink> transactionRepository;

    public final Provider<FirmwareUpdateState> deviceInfo;

    public final Provider<RatingPrompt> paymentService;

    public final Provider<ItemRepository> pricingProvider;

    @Override // javax.inject.Provider
    public final Object get() {
        TransactionSummaryViewModelFactory transactionSummaryViewModelFactory = this;
        // The argument order must match the view model constructor, not the field order:
        // application, paymentService, settingsStore, cardReaderManager, analyticsTracker,
        // deviceInfo, pricingProvider, receiptFormatter, transactionRepository, currencyFormatter,
        // userSession, tipCalculator, refundPolicy, refundState, tipProvider. Swapping two
        // providers of the same type would still compile, so check this order against the
        // constructor when adding or moving a dependency. Each call to get() calls every provider
        // once.
        return new TransactionSummaryViewModel(transactionSummaryViewModelFactory.application.get(), transactionSummaryViewModelFactory.paymentService.get(), transactionSummaryViewModelFactory.settingsStore.get(), transactionSummaryViewModelFactory.cardReaderManager.get(), transactionSummaryViewModelFactory.analyticsTracker.get(), transactionSummaryViewModelFactory.deviceInfo.get(), transactionSummaryViewModelFactory.pricingProvider.get(), transactionSummaryViewModelFactory.receiptFormatter.get(), transactionSummaryViewModelFactory.transactionRepository.get(), transactionSummaryViewModelFactory.currencyFormatter.get(), transactionSummaryViewModelFactory.userSession.get(), transactionSummaryViewModelFactory.tipCalculator.get(), transactionSummaryViewModelFactory.refundPolicy.get(), transactionSummaryViewModelFactory.refundState.get(), transactionSummaryViewModelFactory.tipProvider.get());
    }

    /**
     * Parameters come in the same order as the get() arguments. The third, provider, is stored as
     * settingsStore, and pricing is stored as pricingProvider. Providers are only stored, so no
     * dependency is created until get().
     */
    public TransactionSummaryViewModelFactory(Provider<Application> application, Provider<RatingPrompt> paymentService, Provider<BatchProblemState> provider, Provider<ServiceHolder> cardReaderManager, Provider<ThresholdCounter> analyticsTracker, Provider<FirmwareUpdateState> deviceInfo, Provider<ItemRepository> pricing, Provider<RemoteLogger> receiptFormatter, Provider<DrawerEventSink> transactionRepository, Provider<TransactionEvents> currencyFormatter, Provider<ReceiptMapper> userSession, Provider<SessionRepository> tipCalculator, Provider<TransactionDetailEvents> refundPolicy, Provider<TransactionController> refundState, Provider<TransactionRepository> tipProvider) {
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

    /**
     * Supplies the BatchProblemState, passed third to the view model.
     */
    public final Provider<BatchProblemState> settingsStore;

    public final Provider<RemoteLogger> receiptFormatter;

    public final Provider<TransactionEvents> currencyFormatter;

    public final Provider<ReceiptMapper> userSession;

    public final Provider<SessionRepository> tipCalculator;

    public final Provider<TransactionDetailEvents> refundPolicy;

    public final Provider<TransactionController> refundState;

    public final Provider<TransactionRepository> tipProvider;
}
