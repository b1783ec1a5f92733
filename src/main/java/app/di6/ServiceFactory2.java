/*
 * Provider whose id selects one of ten factory branches. Each branch first resolves a single
 * dependency from the wrapped Provider and null-checks it, with the named parameter used in the
 * message. It then derives its result from that dependency. The results are the default
 * SharedPreferences, a network log interceptor, four DAOs taken from the database, a Play review
 * manager, device checks, a batch repository, and, for any other id, the drawer emitter passed
 * through unchanged. The module's state is never read in any branch; it is only cast and
 * dereferenced to catch null.
 */
package app.di6;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.batch.tip.CurrentBatchRepository;

import app.category.cache.CategoryDao;

import app.device.DeviceChecks;

import app.discount.db.DiscountDao;

import app.fonts.TypefaceHelper;

import app.item.db.CoroutineLauncher;
import app.item.db.ItemItemModifierGroupsCrossRefDao;

import app.logging.LogDao;

import app.navdrawer.DrawerItemEmitter;

import app.network.NetworkLogInterceptor;

import app.valvonix.transaction.ValvoNixTransactionService;

import app.ui.modifiers.CollectionUtils;

import com.valvonix.swipesimple.db.SwipeSimpleDatabase;

import coroutines.threadcontext.CursorUtil;

import app.currency.CurrencyUtils;

import folders.Consumer2;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.review.ReviewManagerFactory;

import app.di.RemoteLogger;

import navigation.NavDrawerModule;

import android.preference.PreferenceManager;

import service.device.ValvoNixDeviceService;

import support.ResultHolder;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Provider {
  public final int id;
  public final Object module;
  public final Provider provider;

  /**
   * Arguments come in the order module, provider, id, which differs from the field order, so
   * callers must pass them this way.
   */
  public ServiceFactory2(Object obj, Provider provider, int id) {
    this.id = id;
    this.module = obj;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0: {
        ApplicationModule applicationModule = (ApplicationModule) this.module;
        // The dependency is resolved before the module is dereferenced, so with a null module the
        // wrapped Provider still runs once before NullPointerException is thrown.
        Application application = (Application) this.provider.get();
        applicationModule.getClass();
        Intrinsics.checkNotNullParameter(application, "app");
        // Reads the application's default preferences file, so every caller gets the same shared
        // SharedPreferences store.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(app)");
        return prefs;
      }
      case 1: {
        TypefaceHelper typefaceHelper = (TypefaceHelper) this.module;
        RemoteLogger loggingService = (RemoteLogger) this.provider.get();
        typefaceHelper.getClass();
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        return new NetworkLogInterceptor(loggingService);
      }
      case 2: {
        CollectionUtils collectionUtils = (CollectionUtils) this.module;
        SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
        collectionUtils.getClass();
        Intrinsics.checkNotNullParameter(database, "database");
        // The DAO comes from whichever database instance the Provider supplies;
        // checkNotNullFromProvides throws NullPointerException if the database returns null.
        CategoryDao categoryDao = database.getStatsDao();
        Preconditions.checkNotNullFromProvides(categoryDao);
        return categoryDao;
      }
      case 3: {
        Consumer2 consumer2 = (Consumer2) this.module;
        SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
        consumer2.getClass();
        Intrinsics.checkNotNullParameter(database, "database");
        DiscountDao discountDao = database.getDiscountDao();
        Preconditions.checkNotNullFromProvides(discountDao);
        return discountDao;
      }
      case 4: {
        CoroutineLauncher coroutineLauncher = (CoroutineLauncher) this.module;
        SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
        coroutineLauncher.getClass();
        Intrinsics.checkNotNullParameter(database, "database");
        ItemItemModifierGroupsCrossRefDao crossRefDao = database.getSettingsDao();
        Preconditions.checkNotNullFromProvides(crossRefDao);
        return crossRefDao;
      }
      case 5: {
        CurrencyUtils currencyUtils = (CurrencyUtils) this.module;
        SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
        currencyUtils.getClass();
        Intrinsics.checkNotNullParameter(database, "database");
        LogDao logDao = database.getSyncDao();
        Preconditions.checkNotNullFromProvides(logDao);
        return logDao;
      }
      case 6: {
        ResultHolder resultHolder = (ResultHolder) this.module;
        Context context = (Context) this.provider.get();
        resultHolder.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Creates a new Play In-App Review manager for the supplied context on every call.
        return ReviewManagerFactory.create(context);
      }
      case 7: {
        TypefaceHelper typefaceHelper = (TypefaceHelper) this.module;
        ValvoNixDeviceService deviceService = (ValvoNixDeviceService) this.provider.get();
        typefaceHelper.getClass();
        Intrinsics.checkNotNullParameter(deviceService, "paymentDeviceService");
        return new DeviceChecks(deviceService);
      }
      case 8: {
        CursorUtil cursorUtil = (CursorUtil) this.module;
        ValvoNixTransactionService transactionService = (ValvoNixTransactionService) this.provider.get();
        cursorUtil.getClass();
        Intrinsics.checkNotNullParameter(transactionService, "paymentTransactionService");
        return new CurrentBatchRepository(transactionService);
      }
      // Any id outside 0 to 8 lands here.
      default: {
        NavDrawerModule navDrawerModule = (NavDrawerModule) this.module;
        // Returned as-is, so the emitter's lifetime is whatever the wrapped Provider gives; no new
        // emitter is created here.
        DrawerItemEmitter navDrawerManager = (DrawerItemEmitter) this.provider.get();
        navDrawerModule.getClass();
        Intrinsics.checkNotNullParameter(navDrawerManager, "navDrawerManager");
        return navDrawerManager;
      }
    }
  }
}
