package com.valvonix.swipesimple.db;

import androidx.room.RoomDatabase;

import app.catalog.CatalogDao;
import app.category.cache.CategoryDao;
import app.company.data.CompanyDao;
import app.discount.db.DiscountDao;
import app.item.db.FavoritesPageDao;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierGroupDao;
import app.item.db.ItemModifierStore;
import app.item.db.ItemTaxRatesCrossRefDao;
import app.logging.LogDao;
import app.logreport.LogReportDao;
import app.merchant.MerchantAccountDao;
import app.reseller.ResellerDao;
import app.session.SessionDao;
import app.taxrate.TaxRateDao;
import app.transactions.DeferredTransactionDao;

/**
 * Room generates the concrete subclass. Each abstract getter returns the DAO named by its return
 * type, so pick a getter by that type. A new DAO needs a new abstract getter here.
 */
public abstract class SwipeSimpleDatabase extends RoomDatabase {
    public abstract CategoryDao getStatsDao();

    public abstract TaxRateDao getCardReaderDao();

    public abstract CompanyDao getCustomerDao();

    public abstract DeferredTransactionDao getItemDao();

    public abstract DiscountDao getDiscountDao();

    public abstract CatalogDao getTaxRateDao();

    public abstract FavoritesPageDao getCategoryDao();

    public abstract ItemModifierGroupDao getBatchDao();

    public abstract ItemItemModifierGroupsCrossRefDao getSettingsDao();

    public abstract ItemModifierStore getReceiptDao();

    public abstract ItemModifierDao getTransactionDao();

    public abstract ItemTaxRatesCrossRefDao getDeviceDao();

    public abstract LogReportDao getMerchantDao();

    public abstract LogDao getSyncDao();

    public abstract MerchantAccountDao getPendingDao();

    public abstract ResellerDao getMerchantAccountDao();

    public abstract SessionDao getTipDao();
}
