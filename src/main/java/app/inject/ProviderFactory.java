/*
 * Builds one of three objects each time get is called, picked by providerId: a
 * NetworkConnectionService for 0, a DeferredTransactionManager for 1, or a
 * TransactionDeferredViewModel for any other id. Each call pulls fresh values from the three held
 * providers and casts them, so a new instance is built per call and each provider's output type
 * must match its branch. module is a plain module object for ids 0 and 1. For the last branch it
 * is a Provider that supplies the TransactionController.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.deferred.DeferredTransactionManager;
import app.di.RemoteLogger;
import app.favorites.HttpUtils;
import app.transaction.TransactionController;
import app.transactions.DeferredTransactionDao;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredViewModel;


import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import util.DBUtil;

public final class ProviderFactory implements Provider {
    public final int providerId;
    public final Object module;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    /**
     * The three providers must be passed in the order each branch reads them; a wrong order only
     * fails at get, with a ClassCastException.
     */
    public ProviderFactory(Object obj, Provider provider, Provider provider2, Provider provider3, int providerId) {
        this.providerId = providerId;
        this.module = obj;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public final Object get() {
        // Builds the dependency selected by providerId
        switch (providerId) {
            case 0:
                DBUtil dBUtil = (DBUtil) this.module;
                Object providedApplication = this.first.get();
                Application application = (Application) providedApplication;
                Object providedConnectivityManager = this.second.get();
                ConnectivityManager connectivityManager = (ConnectivityManager) providedConnectivityManager;
                Object providedLogger = this.third.get();
                RemoteLogger logger2 = (RemoteLogger) providedLogger;
                // Calling getClass throws a NullPointerException if module is null, so a missing
                // module fails before any dependency is checked.
                dBUtil.getClass();
                // Each check throws if a provider returned null, before the service is built.
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
                Intrinsics.checkNotNullParameter(logger2, "loggingService");
                return new NetworkConnectionService(application, connectivityManager, logger2);
            case 1:
                HttpUtils httpUtils = (HttpUtils) this.module;
                Object providedContext = this.first.get();
                Context context = (Context) providedContext;
                Object providedTransactionService = this.second.get();
                ValvoNixTransactionService valvoNixTransactionService = (ValvoNixTransactionService) providedTransactionService;
                Object providedDeferredDao = this.third.get();
                DeferredTransactionDao deferredTransactionDao = (DeferredTransactionDao) providedDeferredDao;
                httpUtils.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(valvoNixTransactionService, "valvoNixTransactionService");
                Intrinsics.checkNotNullParameter(deferredTransactionDao, "deferredTransactionRepository");
                return new DeferredTransactionManager(context, valvoNixTransactionService, deferredTransactionDao);
            // Any providerId other than 0 or 1 lands here, including the fixed 2 set by the second
            // constructor.
            default:
                Object providedApplication2 = this.first.get();
                Application application2 = (Application) providedApplication2;
                Object providedDeferredManager = this.second.get();
                DeferredTransactionManager deferredTransactionManager = (DeferredTransactionManager) providedDeferredManager;
                Object providedRemoteLogger = this.third.get();
                RemoteLogger remoteLogger = (RemoteLogger) providedRemoteLogger;
                // module is cast to Provider here, so reaching this branch through the first
                // constructor with a non-Provider module throws ClassCastException.
                Object transactionController = ((Provider) this.module).get();
                return new TransactionDeferredViewModel(application2, deferredTransactionManager, remoteLogger, (TransactionController) transactionController);
        }
    }

    /**
     * Always selects the view model branch; note that module comes last here but first in the
     * other constructor.
     */
    public ProviderFactory(Provider first, Provider second, Provider third, Provider module) {
        this.providerId = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.module = module;
    }
}
