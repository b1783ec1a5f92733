/*
 * Dependency-injection provider for the cash summary view model. On each get it asks all eleven
 * stored providers for a value, casts each to the type the view model constructor takes, and
 * passes them in that order. It keeps no instance, so whether two view models share a dependency
 * depends only on how that dependency's provider scopes it.
 */
package cashsummary;

import android.app.Application;

import app.di.RemoteLogger;
import app.item.ItemRepository;
import app.navdrawer.DrawerEventSink;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.samples.ThresholdCounter;
import app.transaction.TransactionController;
import app.transaction.query.TransactionRepository;

import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;

import javax.inject.Provider;

import session.SessionRepository;

import ui.transactions.TransactionDetailEvents;

/**
 * Builds a new TransactionCashSummaryViewModel on every get. The providers follow the view model's
 * constructor order.
 */
public final class TransactionCashSummaryViewModelFactory implements Provider {
    public final Provider applicationProvider;
    public final Provider ratingPromptProvider;
    public final Provider demoServiceProvider;
    public final Provider itemServiceProvider;
    public final Provider loggingServiceProvider;
    public final Provider navDrawerProvider;
    public final Provider receiptMapperProvider;
    public final Provider sessionServiceProvider;
    public final Provider transactionHistoryListManagerProvider;
    public final Provider transactionManagerProvider;
    public final Provider transactionServiceProvider;

    /**
     * Arguments are positional. The first provider must yield an Application, the second a
     * RatingPrompt, the third a ThresholdCounter, and so on in the order get casts them, whatever
     * the field names say.
     */
    public TransactionCashSummaryViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.applicationProvider = provider;
        this.ratingPromptProvider = provider2;
        this.demoServiceProvider = provider3;
        this.itemServiceProvider = provider4;
        this.loggingServiceProvider = provider5;
        this.navDrawerProvider = provider6;
        this.receiptMapperProvider = provider7;
        this.sessionServiceProvider = provider8;
        this.transactionHistoryListManagerProvider = provider9;
        this.transactionManagerProvider = provider10;
        this.transactionServiceProvider = provider11;
    }

    @Override
    public final Object get() {
        // A provider that yields the wrong type fails here with ClassCastException. Any exception
        // thrown by a provider propagates out of get, and no view model is built.
        return new TransactionCashSummaryViewModel((Application) this.applicationProvider.get(), (RatingPrompt) this.ratingPromptProvider.get(), (ThresholdCounter) this.demoServiceProvider.get(), (ItemRepository) this.itemServiceProvider.get(), (RemoteLogger) this.loggingServiceProvider.get(), (DrawerEventSink) this.navDrawerProvider.get(), (ReceiptMapper) this.receiptMapperProvider.get(), (SessionRepository) this.sessionServiceProvider.get(), (TransactionDetailEvents) this.transactionHistoryListManagerProvider.get(), (TransactionController) this.transactionManagerProvider.get(), (TransactionRepository) this.transactionServiceProvider.get());
    }
}
