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

/**
 * One provider class serves three products. The variant picks what get() builds, and every call
 * builds a new instance.
 */
public final class ServiceProviderFactory implements Provider {
    /**
     * 0 builds RemoteLogger and 1 builds TaxRateService. Any other value builds
     * SalesTaxSettingsViewModel.
     */
    public final int variant;
    /**
     * For variants 0 and 1 this holds the module object. For variant 2 it holds the TaxRateService
     * provider.
     */
    public final Object module;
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
        switch (this.variant) {
            case 0: {
                FavoritesModule loggingModule = (FavoritesModule) this.module;
                // The four providers must yield their types in exactly this order; a swapped
                // provider fails at its cast with ClassCastException.
                Object obj = this.firstDependency.get();
                Logger loggingService = (Logger) obj;
                Object obj2 = this.secondDependency.get();
                LogDao logDao = (LogDao) obj2;
                Object obj3 = this.thirdDependency.get();
                LogReportDao logReportDao = (LogReportDao) obj3;
                Object obj4 = this.fourthDependency.get();
                SharedPreferences sharedPreferences = (SharedPreferences) obj4;
                loggingModule.getClass();
                Intrinsics.checkNotNullParameter(loggingService, "valvoNixLoggingService");
                Intrinsics.checkNotNullParameter(logDao, "logRepository");
                Intrinsics.checkNotNullParameter(logReportDao, "logReportRepository");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new RemoteLogger(loggingService, logDao, logReportDao, sharedPreferences);
            }
            case 1: {
                TaxRateModule taxRateModule = (TaxRateModule) this.module;
                Object obj5 = this.firstDependency.get();
                TaxRateApi taxRateApi = (TaxRateApi) obj5;
                Object obj6 = this.secondDependency.get();
                TaxRateCFResponseAPI taxRateCFResponseAPI = (TaxRateCFResponseAPI) obj6;
                Object obj7 = this.thirdDependency.get();
                TaxRateDao taxRateDao = (TaxRateDao) obj7;
                Object obj8 = this.fourthDependency.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) obj8;
                taxRateModule.getClass();
                Intrinsics.checkNotNullParameter(taxRateApi, "taxRateApi");
                Intrinsics.checkNotNullParameter(taxRateCFResponseAPI, "taxRateCFResponseAPI");
                Intrinsics.checkNotNullParameter(taxRateDao, "taxRateRepository");
                Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
                return new TaxRateService(taxRateApi, taxRateCFResponseAPI, taxRateDao, coroutineDispatcher);
            }
            default: {
                Object obj9 = this.firstDependency.get();
                Application application = (Application) obj9;
                Object obj10 = this.secondDependency.get();
                ItemRepository itemRepository = (ItemRepository) obj10;
                Object obj11 = this.thirdDependency.get();
                SessionRepository sessionRepository = (SessionRepository) obj11;
                Object obj12 = this.fourthDependency.get();
                SettingsRepository settingsRepository = (SettingsRepository) obj12;
                // Here module is itself a provider, read last, after the four dependencies.
                Object obj13 = ((Provider) this.module).get();
                TaxRateService taxRateService = (TaxRateService) obj13;
                return new SalesTaxSettingsViewModel(application, itemRepository, sessionRepository, settingsRepository, taxRateService);
            }
        }
    }

    /**
     * This fixes variant at 2 and stores the TaxRateService provider in module, unlike the other
     * constructor.
     */
    public ServiceProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider taxRateServiceProvider) {
        this.variant = 2;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
        this.module = taxRateServiceProvider;
    }
}
