/*
 * Holds eight Provider references and, each time get is called, asks every one of them for a
 * value, casts it and passes the values by position to the CurrentBatchListViewModel constructor.
 * Nothing is cached between calls.
 */
package batchlist;

import android.app.Application;

import app.batch.tip.CurrentBatchRepository;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.service.ServiceHolder;
import app.transaction.query.TransactionRepository;
import app.valvonix.transaction.ValvoNixTransactionService;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import javax.inject.Provider;

/**
 * Builds a new CurrentBatchListViewModel on every get. The providers follow the view model's
 * constructor order.
 */
public final class CurrentBatchListViewModelFactory implements Provider {
    /**
     * Each field holds a Provider that is asked for its value only inside get, so a dependency is
     * resolved once per view model built and not when this factory is constructed.
     */
    public final Provider applicationProvider;
    /**
     * Whatever this provider returns is cast to ServiceHolder, the second constructor argument, so
     * it must yield that type.
     */
    public final Provider batchSettlementServiceProvider;
    public final Provider valvoNixTransactionServiceProvider;
    public final Provider currentBatchManagerProvider;
    public final Provider loggingServiceProvider;
    public final Provider merchantAccountServiceProvider;
    public final Provider networkConnectionServiceProvider;
    public final Provider transactionServiceProvider;

    /**
     * The arguments are bound by position: provider becomes the first field and provider8 the
     * last. The Provider types are raw, so two swapped arguments compile, and the wrong cast then
     * fails only when get runs.
     */
    public CurrentBatchListViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.applicationProvider = provider;
        this.batchSettlementServiceProvider = provider2;
        this.valvoNixTransactionServiceProvider = provider3;
        this.currentBatchManagerProvider = provider4;
        this.loggingServiceProvider = provider5;
        this.merchantAccountServiceProvider = provider6;
        this.networkConnectionServiceProvider = provider7;
        this.transactionServiceProvider = provider8;
    }

    @Override
    public final Object get() {
        // The eight providers are called in argument order, once each per call. A provider that
        // returns the wrong type throws ClassCastException here rather than when the factory is
        // created.
        return new CurrentBatchListViewModel((Application) this.applicationProvider.get(), (ServiceHolder) this.batchSettlementServiceProvider.get(), (ValvoNixTransactionService) this.valvoNixTransactionServiceProvider.get(), (CurrentBatchRepository) this.currentBatchManagerProvider.get(), (RemoteLogger) this.loggingServiceProvider.get(), (MerchantAccountService) this.merchantAccountServiceProvider.get(), (NetworkConnectionService) this.networkConnectionServiceProvider.get(), (TransactionRepository) this.transactionServiceProvider.get());
    }
}
