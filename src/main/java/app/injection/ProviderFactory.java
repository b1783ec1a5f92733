/*
 * One Provider class serves nine bindings, and index picks which one. Each get() casts module to
 * that binding's module type, fetches a single dependency from provider, null-checks both, and
 * returns either a new wrapper around the dependency or an object taken from it. Cases 1 to 4 pull
 * a DAO from the database; 0, 5, 6 and 7 wrap; any other index returns the TransactionController
 * unchanged. Nothing is cached, so each call fetches again and builds new wrappers. The module and
 * provider given to the constructor must match the types of the chosen index, otherwise the casts
 * throw ClassCastException.
 */
package app.injection;

import android.content.SharedPreferences;

import app.cart.Cart;
import app.cash.api.CashApiHolder;
import app.currency.StatusParser;
import app.item.db.ItemModifierDao;
import app.newcharge.NewChargeManager;
import app.newcharge.NewChargeModule;
import app.reseller.ResellerDao;
import app.response.StatsApiHolder;
import app.taxrate.TaxRateDao;
import app.transaction.TransactionController;
import app.ui.modifiers.CollectionUtils;
import app.util.AppHelpers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatsApi;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;

import database.DaoModule;

import errors.ErrorMessageHelper;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.logreport.LogReportDao;

import prefs.PreferencesModule;

import stats.StatsModule;

import dagger.internal.Preconditions;

import util.DBUtil;

public final class ProviderFactory implements Provider {
    public final Provider provider;
    public final Object module;
    /**
     * Fixed at construction; it selects the switch branch on every get().
     */
    public final int index;

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                PreferencesModule preferencesModule = (PreferencesModule) this.module;
                // The dependency is fetched on every call, so a scoped upstream provider decides
                // whether instances are shared.
                SharedPreferences sharedPreferences = (SharedPreferences) this.provider.get();
                // getClass() is used only as a null check: a null module throws
                // NullPointerException here.
                preferencesModule.getClass();
                // Throws if the provider returned null; the string is the name that appears in the
                // error.
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new PreferencesHolder(sharedPreferences);
            }
            case 1: {
                DBUtil dbUtil = (DBUtil) this.module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
                dbUtil.getClass();
                Intrinsics.checkNotNullParameter(database, "database");
                ResellerDao merchantAccountDao = database.getMerchantAccountDao();
                // Dagger's check throws NullPointerException if the database returns no DAO, so a
                // null never leaves this provider.
                Preconditions.checkNotNull(merchantAccountDao);
                return merchantAccountDao;
            }
            case 2: {
                DaoModule daoModule = (DaoModule) this.module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
                daoModule.getClass();
                Intrinsics.checkNotNullParameter(database, "database");
                ItemModifierDao transactionDao = database.getTransactionDao();
                Preconditions.checkNotNull(transactionDao);
                return transactionDao;
            }
            case 3: {
                CollectionUtils collectionUtils = (CollectionUtils) this.module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
                collectionUtils.getClass();
                Intrinsics.checkNotNullParameter(database, "database");
                LogReportDao merchantDao = database.getMerchantDao();
                Preconditions.checkNotNull(merchantDao);
                return merchantDao;
            }
            case 4: {
                ErrorMessageHelper errorMessageHelper = (ErrorMessageHelper) this.module;
                SwipeSimpleDatabase database = (SwipeSimpleDatabase) this.provider.get();
                errorMessageHelper.getClass();
                Intrinsics.checkNotNullParameter(database, "database");
                TaxRateDao cardReaderDao = database.getCardReaderDao();
                Preconditions.checkNotNull(cardReaderDao);
                return cardReaderDao;
            }
            case 5: {
                AppHelpers appHelpers = (AppHelpers) this.module;
                CashApi cashApi = (CashApi) this.provider.get();
                appHelpers.getClass();
                Intrinsics.checkNotNullParameter(cashApi, "cashApi");
                // A new holder is created on each get(), wrapping the same CashApi the provider
                // returns.
                return new CashApiHolder(cashApi);
            }
            case 6: {
                StatsModule statsModule = (StatsModule) this.module;
                StatsApi statsApi = (StatsApi) this.provider.get();
                statsModule.getClass();
                Intrinsics.checkNotNullParameter(statsApi, "statsApi");
                return new StatsApiHolder(statsApi);
            }
            case 7: {
                NewChargeModule newChargeModule = (NewChargeModule) this.module;
                Cart cart = (Cart) this.provider.get();
                newChargeModule.getClass();
                Intrinsics.checkNotNullParameter(cart, "shoppingCart");
                // A new manager is built per call around whatever Cart the provider supplies.
                return new NewChargeManager(cart);
            }
            // Catches every index outside 0 to 7, for example 8 or -1, and returns the provided
            // controller after the null checks.
            default: {
                StatusParser statusParser = (StatusParser) this.module;
                TransactionController transactionController = (TransactionController) this.provider.get();
                statusParser.getClass();
                Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
                return transactionController;
            }
        }
    }

    /**
     * Fields are only assigned here, and get() depends on all three agreeing with one another.
     */
    public ProviderFactory(Object obj, Provider provider, int index) {
        this.index = index;
        this.module = obj;
        this.provider = provider;
    }
}
