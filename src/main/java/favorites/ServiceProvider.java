/*
 * Serves three dependency-injection bindings from one Provider class, chosen by providerIndex: 0
 * builds a FavoritesPageRepository, 1 builds a RemoteLogger, and any other value builds an
 * AccountOverviewViewModel. Each get call asks each of the four dependency providers for a value
 * and constructs a new object; nothing is cached here. For cases 0 and 1, argument is the
 * FavoritesModule. For the default case, argument is itself a Provider of the StatsApiHolder.
 */
package favorites;

import android.app.Application;
import android.content.SharedPreferences;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApi;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;

import app.di.RemoteLogger;

import app.favorites.FavoritesContentDao;

import app.favorites2.FavoritesPageDao;

import app.logging.LogDao;

import com.valvonix.sdk.common.interfaces.Logger;

import app.logreport.LogReportDao;

import app.merchant.account.MerchantAccountService;

import kotlin.jvm.internal.Intrinsics;

import app.rating.RatingPrompt;

import app.response.StatsApiHolder;

import app.samples.ThresholdCounter;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {

    /**
     * The four providers are read by position, and what each must supply depends on providerIndex,
     * so callers must pass them in the order the chosen case casts them.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    /**
     * Holds the FavoritesModule for cases 0 and 1, or a Provider for the default case; a wrong
     * type fails with ClassCastException only when get runs.
     */
    public final Object argument;
    public final int providerIndex;

    /**
     * switchingField selects the case; provider0 to provider3 become dependency1 to dependency4 in
     * that order.
     */
    public ServiceProvider(Object argument, Provider provider0, Provider provider1, Provider provider2, Provider provider3, int switchingField) {
        this.providerIndex = switchingField;
        this.argument = argument;
        this.dependency1 = provider0;
        this.dependency2 = provider1;
        this.dependency3 = provider2;
        this.dependency4 = provider3;
    }

    /**
     * Fixes providerIndex at 2, which falls to the default case; the fifth provider is stored as
     * argument and supplies the StatsApiHolder.
     */
    public ServiceProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider argument) {
        this.providerIndex = 2;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // For index 1, dependency1 to dependency4 must supply a Logger, LogDao, LogReportDao and
        // SharedPreferences, in that order.
        switch(this.providerIndex) {
            case 0: {
                FavoritesModule module = (FavoritesModule) this.argument;
                ThresholdCounter demoService = (ThresholdCounter) this.dependency1.get();
                FavoritesPageApi favoritesPageApi = (FavoritesPageApi) this.dependency2.get();
                FavoritesPageDao favoritesPageRepository = (FavoritesPageDao) this.dependency3.get();
                FavoritesContentDao favoritesPageContentRepository = (FavoritesContentDao) this.dependency4.get();
                // The module is only null-checked and takes no part in building the repository.
                module.getClass();
                // All four values are fetched before any is checked, so a null fails here with its
                // parameter name.
                Intrinsics.checkNotNullParameter(demoService, "demoService");
                Intrinsics.checkNotNullParameter(favoritesPageApi, "favoritesPageApi");
                Intrinsics.checkNotNullParameter(favoritesPageRepository, "favoritesPageRepository");
                Intrinsics.checkNotNullParameter(favoritesPageContentRepository, "favoritesPageContentRepository");
                return new FavoritesPageRepository(demoService, favoritesPageApi, favoritesPageRepository, favoritesPageContentRepository);
            }
            case 1: {
                FavoritesModule module = (FavoritesModule) this.argument;
                Logger loggingService = (Logger) this.dependency1.get();
                LogDao logRepository = (LogDao) this.dependency2.get();
                LogReportDao logReportRepository = (LogReportDao) this.dependency3.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.dependency4.get();
                module.getClass();
                // A null logger is reported under the name exampleLoggingService.
                Intrinsics.checkNotNullParameter(loggingService, "exampleLoggingService");
                Intrinsics.checkNotNullParameter(logRepository, "logRepository");
                Intrinsics.checkNotNullParameter(logReportRepository, "logReportRepository");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new RemoteLogger(loggingService, logRepository, logReportRepository, sharedPreferences);
            }
            // Any index other than 0 or 1 lands here, including the 2 set by the five-provider
            // constructor.
            default: {
                Application application = (Application) this.dependency1.get();
                RatingPrompt ratingPrompt = (RatingPrompt) this.dependency2.get();
                MerchantAccountService merchantAccountService = (MerchantAccountService) this.dependency3.get();
                NetworkConnectionService networkConnectionService = (NetworkConnectionService) this.dependency4.get();
                // argument is cast to a Provider and called on every get. No null checks are made
                // in this case, unlike the other two.
                StatsApiHolder statsApiHolder = (StatsApiHolder) ((Provider) this.argument).get();
                return new AccountOverviewViewModel(application, ratingPrompt, merchantAccountService, networkConnectionService, statsApiHolder);
            }
        }
    }
}
