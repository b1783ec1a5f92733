/*
 * One Provider class serves several bindings, chosen by an integer id fixed at construction. Each
 * get call asks the upstream provider for one dependency, null-checks the module, and builds or
 * fetches the object for that id: the navigator, a threshold counter, the feature-flag client, the
 * shared database, four database DAOs, or a device-state checker. The module and the upstream
 * value are cast to the types that id expects, so pairing an id with the wrong module or provider
 * fails with ClassCastException on the first get. Cases that call new return a fresh object on
 * every call.
 */
package app.di4;

import android.app.Application;
import android.content.Context;

import app.merchant.account.CardConverter;

import app.favorites.FavoritesContentDao;
import categories.CategoryModule;

import dagger.internal.Preconditions;

import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;

import device.DeviceStateChecker;

import featureflags.FeatureFlagModule;
import app.featureflag.LaunchDarklyClient;

import javax.inject.Provider;

import itemmodule.ItemModule;

import app.transactions.DeferredTransactionDao;

import java.util.Objects;

import logmodule.LoggingModule;

import app.item.db.ItemModifierStore;

import navmodule.NavigationModule;

import app.merchant.MerchantAccountDao;

import folders.Consumer2;

import app.di.RemoteLogger;

import app.samples.ThresholdCounter;

import kotlin.jvm.internal.Intrinsics;

import storage.StorageModule;

public final class DependencyProvider implements Provider {
    /**
     * Selects the switch case; any value outside 0 to 7 takes the default branch.
     */
    public final int id;
    /**
     * Supplies the single input for the chosen case, such as the Application, an Integer, a
     * Context or the database.
     */
    public final Provider provider;
    /**
     * Used only for its cast and null check; no case calls into it.
     */
    public final Object module;

    public DependencyProvider(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Provider provider = this.provider;
        Object module = this.module;
        switch (i) {
            case 0: {
                NavigationModule navigationModule = (NavigationModule) module;
                Application application = (Application) provider.get();
                Objects.requireNonNull(navigationModule);
                Intrinsics.checkNotNullParameter(application, "application");
                // The Application must be a SwipeSimpleApplication, or this cast throws.
                SwipeSimpleApplication swipeSimpleApplication = (SwipeSimpleApplication) application;
                return new AppNavigator(swipeSimpleApplication);
            }
            case 1: {
                Consumer2 provisionModule = (Consumer2) module;
                // Unboxing means a null Integer from the provider throws NullPointerException
                // here.
                int intValue = (Integer) provider.get();
                Objects.requireNonNull(provisionModule);
                return new ThresholdCounter(intValue);
            }
            case 2: {
                FeatureFlagModule featureFlagModule = (FeatureFlagModule) module;
                Application application = (Application) provider.get();
                Objects.requireNonNull(featureFlagModule);
                Intrinsics.checkNotNullParameter(application, "application");
                return new LaunchDarklyClient(application);
            }
            case 3: {
                CardConverter cardConverter = (CardConverter) module;
                Context context = (Context) provider.get();
                Objects.requireNonNull(cardConverter);
                // The module is only null-checked. The database is the process-wide instance the
                // workers share.
                return SwipeSimpleDatabase.getDatabase(context);
            }
            case 4: {
                ItemModule itemModule = (ItemModule) module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) provider.get();
                Objects.requireNonNull(itemModule);
                Intrinsics.checkNotNullParameter(database, "database");
                DeferredTransactionDao itemDao = database.getItemDao();
                // Throws NullPointerException if the database returns a null DAO, instead of
                // handing null to the caller.
                Preconditions.checkNotNullFromProvides(itemDao);
                return itemDao;
            }
            case 5: {
                CategoryModule categoryModule = (CategoryModule) module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) provider.get();
                Objects.requireNonNull(categoryModule);
                Intrinsics.checkNotNullParameter(database, "database");
                FavoritesContentDao categoryDao = database.getCategoryDao();
                Preconditions.checkNotNullFromProvides(categoryDao);
                return categoryDao;
            }
            case 6: {
                StorageModule storageModule = (StorageModule) module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) provider.get();
                Objects.requireNonNull(storageModule);
                Intrinsics.checkNotNullParameter(database, "database");
                ItemModifierStore itemModifierStore = database.getReceiptDao();
                Preconditions.checkNotNullFromProvides(itemModifierStore);
                return itemModifierStore;
            }
            case 7: {
                // Same module type as case 5; only the id decides whether the category or the
                // pending DAO is returned.
                CategoryModule categoryModule = (CategoryModule) module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) provider.get();
                Objects.requireNonNull(categoryModule);
                Intrinsics.checkNotNullParameter(database, "database");
                MerchantAccountDao pendingDao = database.getPendingDao();
                Preconditions.checkNotNullFromProvides(pendingDao);
                return pendingDao;
            }
            // Catches id 8 and any other unlisted id, so a wrong id yields a DeviceStateChecker or
            // a cast failure rather than an error about the id.
            default: {
                LoggingModule loggingModule = (LoggingModule) module;
                RemoteLogger remoteLogger = (RemoteLogger) provider.get();
                Objects.requireNonNull(loggingModule);
                Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
                return new DeviceStateChecker(remoteLogger);
            }
        }
    }
}
