package com.valvonix.swipesimple;

import app.result.ResultHolder;

import app.hardware.HardwareModule;

import app.ui.modifiers.CollectionUtils;

import kotlin.Unit;

import app.core.CoreModule;

import app.currency.BindingAdapters;
import app.currency.CurrencyUtils;
import app.currency.StatusParser;

import app.device.DeviceModule;

import app.item.db.CoroutineLauncher;

import app.config.EnvironmentHolder;

import app.rx.DisposableBag;

import app.di6.ApplicationModule;
import app.data.DataModule;
import app.service.ServiceModule;
import app.storage.StorageModule;
import app.network.NetworkModule;
import app.feature.FeatureModule;
import app.platform.PlatformModule;
import app.payment.PaymentModule;
import app.printing.PrintingModule;
import app.repository.RepositoryModule;
import app.category.cache.CategoryDao;
import app.di.RemoteLogger;
import app.prefs.PreferencesProvider;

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

import app.merchant.account.CardConverter;

import app.di2.EnumSwitchMaps;

import app.di3.SwipeSimpleDaggerComponent;

import kotlin.jvm.internal.Intrinsics;

import app.newcharge.FlowState;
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
    public final DisposableBag disposableBag = new DisposableBag();

    // Builds the dependency graph and injects this application into it.
    @Override
    public final SwipeSimpleDaggerComponent createComponent() {
        // The arguments are positional, so their order must match the constructor's parameter
        // list, even where the same module type appears several times. Swapping two arguments of
        // the same type still compiles.
        SwipeSimpleDaggerComponent component = new SwipeSimpleDaggerComponent(new ApplicationModule(this),
                new CollectionUtils(), new CoreModule(), new DataModule(), new EnumSwitchMaps(),
                new SwipeSimpleApiV4Module(), new CashApiModule(), new CategoryApiModule(), new CompanyApiModule(),
                new CustomerApiModule(), new DiscountApiModule(), new FavoritesPageApiModule(), new InvoiceApiModule(),
                new ItemApiModule(), new ItemModifierGroupApiModule(), new PasswordApiModule(), new ReceiptApiModule(),
                new SessionApiModule(), new SettingsApiModule(), new StatsApiModule(), new TaxRateApiModule(),
                new TransactionApiModule(), new ServiceModule(), new StorageModule(), new ServiceModule(),
                new CollectionUtils(), new CardConverter(), new CollectionUtils(), new NetworkModule(),
                new FeatureModule(), new CoreModule(), new PlatformModule(), new BindingAdapters(),
                new ServiceModule(), new CoroutineLauncher(), new CollectionUtils(), new DeviceModule(),
                new HardwareModule(), new CurrencyUtils(), new CollectionUtils(), new PlatformModule(),
                new PaymentModule(), new PlatformModule(), new FeatureModule(), new PaymentModule(),
                new StorageModule(), new ResultHolder(), new ResultHolder(), new PrintingModule(),
                new CardConverter(), new NetworkModule(), new BindingAdapters(), new DeviceModule(),
                new PlatformModule(), new DeviceModule(), new PlatformModule(), new StorageModule(),
                new RepositoryModule(), new ServiceModule(), new StatusParser(), new StatusParser(),
                new RepositoryModule(), new ServiceModule(), new CardConverter(), new PaymentModule(),
                new NetworkModule(), new DeviceModule(), new PaymentModule(), new RepositoryModule(),
                new StatusParser(), new PlatformModule(), new f5_2(), new PrintingModule(),
                new CoroutineLauncher(), new StorageModule(), new RepositoryModule(), new CoreModule(),
                new CoreModule(), new PrintingModule(), new FlowState(), new FeatureModule(),
                new StatusParser(), new RepositoryModule());
        // Injection runs before the component is returned, so the fields are populated by the time
        // createComponent hands it back.
        component.inject(this);
        return component;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Setup handler for uncaught rx exceptions.
        vk.a_2.a = new y7.b_2(0, new SwipeSimpleApplication.RxErrorHandler());

        // This runs on every start: Log.db and its auto-diagnostic upload key are cleared each
        // launch, so nothing in them survives a process restart. Deleting a database that does not
        // exist just returns false.
        deleteDatabase("Log.db");
        PreferencesProvider.getPreferences(this).edit().remove("_last_auto_diagnostic_upload_").apply();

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
