/*
 * Dependency-injection provider that serves four different bindings from one class, chosen by the
 * index fixed at construction. Each get call pulls one value from each of the three providers,
 * casts them to the types the chosen branch needs, null-checks the module and every value, then
 * constructs a new object from them. The same three provider slots carry different types for each
 * index, so a factory must be built with providers that match its index.
 */
package session;

import android.content.SharedPreferences;

import alrilia.CustomerRepository;

import app.cardreader.ValvoNixCardReaderService;
import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.rating.RatingPrompt;
import app.reader.CardReaderService;
import com.google.android.play.core.review.ReviewManager;
import app.validation.SessionValidationService;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerCFResponseApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 builds a SessionValidationService, 1 a RatingPrompt, 2 a CardReaderService and any other
 * value a CustomerRepository. module is only null-checked. Each get builds a new instance.
 */
public final class RepositoryProviderFactory implements Provider {
    /**
     * Only dereferenced for a null check; its type and contents are never used.
     */
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Selects the switch branch on every get; 0, 1 and 2 are matched exactly and every other value
     * falls to the default.
     */
    public final int index;

    public RepositoryProviderFactory(Object module, Provider provider, Provider provider2, Provider provider3, int index) {
        this.module = module;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.index = index;
    }

    @Override
    public final Object get() {
        // For example, index 7 and index -1 both reach the default branch and build a
        // CustomerRepository.
        switch (this.index) {
            case 0: {
                // The providers are read first to third before any check, so their side effects
                // happen even when a later check throws.
                RemoteLogger remoteLogger = (RemoteLogger) this.firstProvider.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) this.secondProvider.get();
                SessionApi sessionApi = (SessionApi) this.thirdProvider.get();
                // Calling getClass on a null module throws NullPointerException; that is the only
                // check the module gets.
                this.module.getClass();
                // Each check throws, naming the listed argument, when a provider returned null, so
                // a missing binding fails here rather than inside the constructor.
                Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
                Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
                Intrinsics.checkNotNullParameter(sessionApi, "sessionApi");
                return new SessionValidationService(remoteLogger, networkConnectionService, sessionApi);
            }
            case 1: {
                RemoteLogger remoteLogger = (RemoteLogger) this.firstProvider.get();
                // In this branch the second provider must yield a ReviewManager; any other type
                // fails at this cast with ClassCastException.
                ReviewManager clock = (ReviewManager) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
                Intrinsics.checkNotNullParameter(clock, "clock");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new RatingPrompt(remoteLogger, clock, sharedPreferences);
            }
            case 2: {
                // Here the first slot carries a ValvoNixCardReaderService rather than the logger
                // used by the first two branches.
                ValvoNixCardReaderService valvoNixCardReaderService = (ValvoNixCardReaderService) this.firstProvider.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(valvoNixCardReaderService, "valvoNixCardReaderService");
                Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new CardReaderService(valvoNixCardReaderService, merchantAccountService, sharedPreferences);
            }
            default: {
                CustomerApi customerApi = (CustomerApi) this.firstProvider.get();
                CustomerCFResponseApi customerCFResponseApi = (CustomerCFResponseApi) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(customerApi, "customerApi");
                Intrinsics.checkNotNullParameter(customerCFResponseApi, "customerCFResponseApi");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new CustomerRepository(customerApi, customerCFResponseApi, sharedPreferences);
            }
        }
    }
}
