/*
 * One Provider class builds three different objects, chosen by variant: 0 builds a RemoteLogger, 1
 * a TaxRateService, and any other value a SalesTaxSettingsViewModel. The six-argument constructor
 * takes the variant and module from its caller, and the five-argument one fixes variant 2 and
 * stores a TaxRateService provider in module. Each get() reads its four dependency providers in
 * order and constructs a new object, and this class keeps nothing between calls.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import app.item.ItemRepository;
import app.item.db.TaxRateModule;
import app.logging.LogDao;
import app.logreport.LogReportDao;
import favorites.FavoritesModule;
import com.valvonix.sdk.common.interfaces.Logger;
import app.settings2.SettingsRepository;
import app.taxrate.TaxRateDao;
import app.taxrate2.TaxRateService;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateCFResponseAPI;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
    public final int variant;
    /**
     * Holds a FavoritesModule for variant 0, a TaxRateModule for variant 1, or a Provider of
     * TaxRateService for the default case; get() casts it to match.
     */
    public final Object module;
    /**
     * The four dependency providers are read first to fourth, and what each one supplies depends
     * on variant: firstDependency gives the Logger in variant 0 and the Application in the default
     * case.
     */
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;
    public final Provider fourthDependency;

    /**
     * This constructor is for variants 0 and 1. obj must be the matching FavoritesModule or
     * TaxRateModule, or the cast in get() throws ClassCastException.
     */
    public ServiceProviderFactory(Object obj, Provider provider, Provider provider2, Provider provider3, Provider provider4, int variant) {
        this.variant = variant;
        this.module = obj;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
    }

    @Override
    public final Object get() {
        // Any variant other than 0 or 1, including one set through the six-argument constructor,
        // falls to the default branch and casts module to Provider.
        switch (this.variant) {
            case 0: {
                FavoritesModule loggingModule = (FavoritesModule) this.module;
                Object providedLoggingService = this.firstDependency.get();
                Logger loggingService = (Logger) providedLoggingService;
                Object providedLogDao = this.secondDependency.get();
                LogDao logDao = (LogDao) providedLogDao;
                Object providedLogReportDao = this.thirdDependency.get();
                LogReportDao logReportDao = (LogReportDao) providedLogReportDao;
                Object providedPreferences = this.fourthDependency.get();
                SharedPreferences sharedPreferences = (SharedPreferences) providedPreferences;
                // The module is not otherwise used here; getClass() only makes a null module throw
                // a NullPointerException.
                loggingModule.getClass();
                // Each check throws, naming the parameter, if a provider returned null, and this
                // happens before the object is built.
                Intrinsics.checkNotNullParameter(loggingService, "valvoNixLoggingService");
                Intrinsics.checkNotNullParameter(logDao, "logRepository");
                Intrinsics.checkNotNullParameter(logReportDao, "logReportRepository");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new RemoteLogger(loggingService, logDao, logReportDao, sharedPreferences);
            }
            case 1: {
                TaxRateModule taxRateModule = (TaxRateModule) this.module;
                Object providedTaxRateApi = this.firstDependency.get();
                TaxRateApi taxRateApi = (TaxRateApi) providedTaxRateApi;
                Object providedCfResponseApi = this.secondDependency.get();
                TaxRateCFResponseAPI taxRateCFResponseAPI = (TaxRateCFResponseAPI) providedCfResponseApi;
                Object providedTaxRateDao = this.thirdDependency.get();
                TaxRateDao taxRateDao = (TaxRateDao) providedTaxRateDao;
                Object providedDispatcher = this.fourthDependency.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) providedDispatcher;
                taxRateModule.getClass();
                Intrinsics.checkNotNullParameter(taxRateApi, "taxRateApi");
                Intrinsics.checkNotNullParameter(taxRateCFResponseAPI, "taxRateCFResponseAPI");
                Intrinsics.checkNotNullParameter(taxRateDao, "taxRateRepository");
                Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
                // Returns a new TaxRateService on every call, since nothing in this class caches
                // it.
                return new TaxRateService(taxRateApi, taxRateCFResponseAPI, taxRateDao, coroutineDispatcher);
            }
            default: {
                Object providedApplication = this.firstDependency.get();
                Application application = (Application) providedApplication;
                Object providedItemRepository = this.secondDependency.get();
                ItemRepository itemRepository = (ItemRepository) providedItemRepository;
                Object providedSessionRepository = this.thirdDependency.get();
                SessionRepository sessionRepository = (SessionRepository) providedSessionRepository;
                Object providedSettingsRepository = this.fourthDependency.get();
                SettingsRepository settingsRepository = (SettingsRepository) providedSettingsRepository;
                // The TaxRateService comes from the provider held in module, so it is fetched
                // last, after the four dependencies.
                Object providedTaxRateService = ((Provider) this.module).get();
                TaxRateService taxRateService = (TaxRateService) providedTaxRateService;
                return new SalesTaxSettingsViewModel(application, itemRepository, sessionRepository, settingsRepository, taxRateService);
            }
        }
    }

    public ServiceProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider taxRateServiceProvider) {
        // Fixes variant 2, which get() handles in its default branch.
        this.variant = 2;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
        this.module = taxRateServiceProvider;
    }
}
