/*
 * Application subclass that builds the app-wide component, does start-up housekeeping and logs
 * memory pressure. createComponent passes a long list of module instances to
 * SwipeSimpleDaggerComponent and injects this object into it. onCreate installs a global RxJava
 * error handler, deletes two databases, removes one preference key and queues a single diagnostic
 * upload job. onTrimMemory and the Rx handler both log through getLoggingService, which throws
 * until loggingService has been set. onTerminate disposes disposableBag.
 */
package com.valvonix.swipesimple;

import kotlin.Unit;

import app.di6.ApplicationModule;
import app.ui.modifiers.CollectionUtils;
import folders.Consumer2;
import featureflags.FeatureFlagModule;
import app.di2.EnumSwitchMaps;
import prefs.PreferencesModule;
import app.fonts.TypefaceHelper;
import app.merchant.account.CardConverter;
import app.util.AppHelpers;
import itemmodule.ItemModule;
import categories.CategoryModule;
import storage.StorageModule;
import database.DaoModule;
import app.dao.ItemModifierGroupDaoModule;
import app.favorites.HttpUtils;
import errors.ErrorMessageHelper;
import navmodule.NavigationModule;
import support.ResultHolder;
import app.transactions.TransactionServiceModule;
import app.di.ModuleHolder;
import reporting.ReportingModule;
import logmodule.LoggingModule;
import app.di.PrintingModule;
import app.di.InvoiceModule;
import coroutines.threadcontext.CursorUtil;
import stats.StatsModule;
import app.item.db.TaxRateModule;
import navigation.NavDrawerModule;
import app.newcharge.NewChargeModule;
import modules.ServiceModule;

import app.currency.BindingAdapters;
import app.currency.CurrencyUtils;
import app.currency.StatusParser;

import app.item.db.CoroutineLauncher;

import app.config.EnvironmentHolder;

import io.reactivex.disposables.CompositeDisposable;

import app.category.cache.CategoryDao;
import app.di.RemoteLogger;
import android.preference.PreferenceManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.valvonix.swipesimple.worker.AutoDiagnosticUploadWorker;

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
import app.settings2.SettingsRepositoryModule;

import app.di3.SwipeSimpleDaggerComponent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.plugins.RxJavaPlugins;

import app.newcharge.NewChargeProtocol;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class SwipeSimpleApplication extends BaseApplication<SwipeSimpleComponent> {

    /**
     * These fields are public and never assigned in this class. Of the four, only loggingService
     * is read here, through getLoggingService.
     */
    public EnvironmentHolder environmentHolder;
    public RemoteLogger loggingService;
    public CategoryDao categoryDao;
    public NewChargeProtocol newChargeProtocol;

    /**
     * Final, so the same container lives for the whole process and is disposed once, in
     * onTerminate.
     */
    public final CompositeDisposable disposableBag = new CompositeDisposable();

    // Builds the dependency graph and injects this application into it.
    @Override
    public final SwipeSimpleDaggerComponent createComponent() {
        // The arguments are positional. Each module must sit at the slot the component's
        // constructor declares for it, and reordering, adding or removing one changes which module
        // fills which parameter or stops the call from compiling.
        SwipeSimpleDaggerComponent component = new SwipeSimpleDaggerComponent(new ApplicationModule(this),
                new CollectionUtils(), new Consumer2(), new FeatureFlagModule(), new EnumSwitchMaps(),
                new SwipeSimpleApiV4Module(), new CashApiModule(), new CategoryApiModule(), new CompanyApiModule(),
                new CustomerApiModule(), new DiscountApiModule(), new FavoritesPageApiModule(),
                new InvoiceApiModule(), new ItemApiModule(), new ItemModifierGroupApiModule(),
                new PasswordApiModule(), new ReceiptApiModule(), new SessionApiModule(), new SettingsApiModule(),
                new StatsApiModule(), new TaxRateApiModule(), new TransactionApiModule(), new PreferencesModule(),
                new TypefaceHelper(), new PreferencesModule(), new CollectionUtils(), new CardConverter(),
                new CollectionUtils(), new AppHelpers(), new ItemModule(), new Consumer2(), new CategoryModule(),
                new BindingAdapters(), new StorageModule(), new CoroutineLauncher(), new CollectionUtils(),
                new DaoModule(), new ItemModifierGroupDaoModule(), new CurrencyUtils(), new CollectionUtils(),
                new CategoryModule(), new util.DBUtil(), new HttpUtils(), new ErrorMessageHelper(),
                new versioning.DBUtil(), new NavigationModule(), new ResultHolder(), new ResultHolder(),
                new TransactionServiceModule(), new CardConverter(), new AppHelpers(), new BindingAdapters(),
                new DaoModule(), new CategoryModule(), new ModuleHolder(), new HttpUtils(), new TypefaceHelper(),
                new favorites.FavoritesModule(), new ReportingModule(), new StatusParser(), new StatusParser(),
                new favorites.FavoritesModule(), new ReportingModule(), new CardConverter(), new util.DBUtil(), new AppHelpers(),
                new LoggingModule(), new PrintingModule(), new CursorUtil(), new StatusParser(), new HttpUtils(),
                new SettingsRepositoryModule(), new StatsModule(), new TaxRateModule(), new TypefaceHelper(), new CursorUtil(),
                new InvoiceModule(), new InvoiceModule(), new NavDrawerModule(), new NewChargeModule(), new ServiceModule(),
                new StatusParser(), new CursorUtil());
        // Injecting before the return means callers of createComponent get a component that has
        // already been applied to this application.
        component.inject(this);
        return component;
    }

    @Override
    public final void onCreate() {
        // Base set-up runs first. From the next line on, undeliverable RxJava errors go to the
        // installed handler; without a handler, RxJava would pass them to the thread's
        // uncaught-exception handler.
        super.onCreate();

        // Setup handler for uncaught rx exceptions.
        RxJavaPlugins.setErrorHandler(new SwipeSimpleApplication.RxErrorHandler()::invoke);

        // deleteDatabase returns false and does nothing when the file is absent. It runs on every
        // start, not only the first.
        deleteDatabase("Log.db");
        // apply updates the in-memory preferences at once and writes the removal to disk
        // asynchronously, without reporting failure.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("_last_auto_diagnostic_upload_").apply();
        // With KEEP, if work under this unique name is already queued or running, the new request
        // is dropped. So repeated launches leave at most one pending or running upload under this
        // name.
        WorkManager.getInstance(this).enqueueUniqueWork("swipesimple.automatic.diagnostic.upload", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(AutoDiagnosticUploadWorker.class).build());

        deleteDatabase("Items.db");
    }

    /**
     * Sorts the level into background levels (40, 60, 80) and foreground-but-low levels (5, 10,
     * 15), logging one line for each group. Any other level, such as TRIM_MEMORY_UI_HIDDEN (20),
     * returns without logging. Example: level 60 logs the "not the foreground process" line ending
     * "(memoryLevel = 60)".
     */
    @Override
    public final void onTrimMemory(final int memoryLevel) {
        super.onTrimMemory(memoryLevel);
        final String msg;
        switch (memoryLevel) {
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                msg = "memory update: SwipeSimple is not the foreground process, and may be killed by the Android OS soon. (memoryLevel = " + memoryLevel + ")";
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                msg = "memory update: SwipeSimple is the foreground process, but the device's memory is getting low. (memoryLevel = " + memoryLevel + ")";
                break;
            default:
                return;
        }
        // This throws if loggingService was never set, because getLoggingService has no fallback.
        getLoggingService().info(msg);
    }

    /**
     * Returns the field when it is set and otherwise throws UninitializedPropertyAccessException
     * naming "loggingService". The Intrinsics call always throws, so throw null is never reached
     * and only closes the method without a return value.
     */
    public final RemoteLogger getLoggingService() {
        if (loggingService != null) return loggingService;
        Intrinsics.throwUninitializedPropertyAccessException("loggingService");
        throw null;
    }

    @Override
    public final void onTerminate() {

        // After dispose, the container also disposes anything added to it later. Android calls
        // onTerminate only in emulated process environments, never on production devices, so this
        // step does not run there.
        disposableBag.dispose();
        super.onTerminate();
    }

    /**
     * Callback when RxJava throws an unhandled exception.
     */
    private class RxErrorHandler extends Lambda implements Function1 {
        /**
         * Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
         */
        public RxErrorHandler() {
            super(1);
        }

        /**
         * setErrorHandler delivers a Throwable here, so the cast holds. The log line uses the
         * throwable's toString, which gives the class and message but no stack trace. As a
         * non-static inner class, the handler reaches the outer application's getLoggingService,
         * so it throws itself if loggingService is unset.
         */
        @Override
        public final Object invoke(Object o) {
            Throwable e = (Throwable) o;
            getLoggingService().error("RxJavaPlugins#onError: " + e);
            // Unit.INSTANCE is what a Kotlin Function1 returns when it has no result.
            return Unit.INSTANCE;
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
