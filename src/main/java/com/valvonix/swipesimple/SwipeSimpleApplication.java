package com.valvonix.swipesimple;

import kotlin.Unit;

import analyticsmodules.AnalyticsModule;
import appdi.AppModule;
import batch.StorageModule;
import charge.ChargeModule;
import clientmodules.ClientModule;
import configmodules.ConfigModule;
import coremodules.CoreModule;
import daomodules.DaoModule;
import datamodules.DataModule;
import favoritesdb.FeatureModule;
import managermodules.ManagerModule;
import modifiermodules.ModifierModule;
import network.NetworkModule;
import reportingmodules.ReportingModule;
import repositorymodules.RepositoryModule;
import servicemodules.ServiceModule;
import settingsstore.SettingsStoreModule;
import usecasemodules.UseCaseModule;

import app.currency.BindingAdapters;
import app.currency.CurrencyUtils;
import app.currency.StatusParser;

import app.item.db.CoroutineLauncher;

import app.config.EnvironmentHolder;

import io.reactivex.disposables.CompositeDisposable;

import app.category.cache.CategoryDao;
import app.di.RemoteLogger;
import android.preference.PreferenceManager;

import com.valvonix.swipesimple.core.app.BaseApplication;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4Module;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.SettingsApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModule;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApiModule;
import com.valvonix.swipesimple.inject.SwipeSimpleComponent;
import com.google.android.gms.internal.measurement.f5_2;

import app.di3.SwipeSimpleDaggerComponent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.plugins.RxJavaPlugins;

import app.newcharge.NewChargeProtocol;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Application entry point. It builds the dependency graph and fills the public fields below from
 * it.
 */
public class SwipeSimpleApplication extends BaseApplication<SwipeSimpleComponent> {

    /**
     * These fields are set only by component.inject in createComponent and stay null until then.
     */
    public EnvironmentHolder environmentHolder;
    public RemoteLogger loggingService;
    public CategoryDao categoryDao;
    public NewChargeProtocol newChargeProtocol;

    /**
     * Final and created with the application. It is disposed in onTerminate.
     */
    public final CompositeDisposable disposableBag = new CompositeDisposable();

    // Builds the dependency graph and injects this application into it.
    @Override
    public final SwipeSimpleDaggerComponent createComponent() {
        // The arguments are positional, so their order must match the constructor's parameter
        // list, even where the same module type appears several times. Swapping two arguments of
        // the same type still compiles.
        SwipeSimpleDaggerComponent component = new SwipeSimpleDaggerComponent(new AppModule(this), new CoreModule(),
                new ConfigModule(), new SettingsStoreModule(), new NetworkModule(), new SwipeSimpleApiV4Module(),
                new CashApiModule(), new CategoryApiModule(), new CompanyApiModule(), new CustomerApiModule(),
                new DiscountApiModule(), new FavoritesPageApiModule(), new InvoiceApiModule(), new ItemApiModule(),
                new ItemModifierGroupApiModule(), new PasswordApiModule(), new ReceiptApiModule(),
                new SessionApiModule(), new SettingsApiModule(), new StatsApiModule(), new TaxRateApiModule(),
                new TransactionApiModule(), new DataModule(), new ServiceModule(), new DataModule(), new CoreModule(),
                new StorageModule(), new CoreModule(), new RepositoryModule(), new DaoModule(), new ConfigModule(),
                new FeatureModule(), new BindingAdapters(), new DataModule(), new CoroutineLauncher(),
                new CoreModule(), new UseCaseModule(), new ModifierModule(), new CurrencyUtils(), new CoreModule(),
                new FeatureModule(), new ClientModule(), new FeatureModule(), new DaoModule(), new ClientModule(),
                new ServiceModule(), new AnalyticsModule(), new AnalyticsModule(), new ReportingModule(),
                new StorageModule(), new RepositoryModule(), new BindingAdapters(), new UseCaseModule(),
                new FeatureModule(), new UseCaseModule(), new FeatureModule(), new ServiceModule(),
                new ManagerModule(), new DataModule(), new StatusParser(), new StatusParser(), new ManagerModule(),
                new DataModule(), new StorageModule(), new ClientModule(), new RepositoryModule(), new UseCaseModule(),
                new ClientModule(), new ManagerModule(), new StatusParser(), new FeatureModule(), new f5_2(),
                new ReportingModule(), new CoroutineLauncher(), new ServiceModule(), new ManagerModule(),
                new ConfigModule(), new ConfigModule(), new ReportingModule(), new ChargeModule(), new DaoModule(),
                new StatusParser(), new ManagerModule());
        // Injection runs before the component is returned, so the fields are populated by the time
        // createComponent hands it back.
        component.inject(this);
        return component;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Setup handler for uncaught rx exceptions.
        RxJavaPlugins.setErrorHandler(new SwipeSimpleApplication.RxErrorHandler()::invoke);

        // This runs on every start: Log.db and its auto-diagnostic upload key are cleared each
        // launch, so nothing in them survives a process restart. Deleting a database that does not
        // exist just returns false.
        deleteDatabase("Log.db");
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("_last_auto_diagnostic_upload_").apply();

        // Items.db is likewise dropped on every start and never read here.
        deleteDatabase("Items.db");
    }

    @Override
    public final void onTrimMemory(final int memoryLevel) {
        super.onTrimMemory(memoryLevel);
        final String msg;
        switch (memoryLevel) {
            // These levels mean the process is in the background and may be killed by the system.
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                msg = "memory update: SwipeSimple is not the foreground process, and may be killed by the Android OS soon. (memoryLevel = " + memoryLevel + ")";
                break;
            // These levels mean the process is still in the foreground while device memory runs
            // low.
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                msg = "memory update: SwipeSimple is the foreground process, but the device's memory is getting low. (memoryLevel = " + memoryLevel + ")";
                break;
            default:
                return;
        }
        // This goes through the getter, so a trim callback arriving before injection throws
        // instead of silently skipping the log.
        getLoggingService().info(msg);
    }

    /**
     * This never returns null. If the field was never injected, the method ends in a throw.
     */
    public final RemoteLogger getLoggingService() {
        if (loggingService != null) return loggingService;
        Intrinsics.throwUninitializedPropertyAccessException("loggingService");
        throw null;
    }

    @Override
    public final void onTerminate() {

        // Outstanding subscriptions are disposed before the superclass teardown. Android calls
        // onTerminate only in emulated processes, so this cleanup does not run on real devices.
        disposableBag.dispose();
        super.onTerminate();
    }

    /**
     * Callback when RxJava throws an unhandled exception.
     */
    private class RxErrorHandler extends Lambda implements Function1 {
        public RxErrorHandler() {
            super(1);
        }

        /**
         * The argument is cast to Throwable, so any other type passed in raises
         * ClassCastException.
         */
        @Override
        public final Object invoke(Object o) {
            Throwable e = (Throwable) o;
            // An unhandled Rx error is only logged here, through the same getter, which throws if
            // the logger was never injected.
            getLoggingService().error("RxJavaPlugins#onError: " + e);
            return Unit.INSTANCE;
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
