/*
 * Serves as one injection provider class that stands in for ten different bindings, picking the
 * binding by the index given at construction. The owning module object is passed as source, and
 * the single dependency each binding needs comes from the wrapped provider, which get() resolves
 * on every call before building or fetching the result. Indexes 0 to 8 select a specific binding
 * and any other index falls to the last one, so a source or dependency of the wrong type surfaces
 * as a ClassCastException only when get() runs.
 */
package app.di6

import android.app.Application
import android.net.ConnectivityManager
import app.company.data.CompanyDao
import app.config.EnvironmentHolder
import app.valvonix.transaction.ValvoNixTransactionService
import app.currency.BindingAdapters
import app.dao.ItemModifierGroupDaoModule
import app.favorites.HttpUtils
import app.favorites2.FavoritesPageDao
import app.fonts.TypefaceHelper
import app.item.db.ItemModifierGroupDao
import app.item.db.ItemTaxRatesCrossRefDao
import app.network.StagingHostInterceptor
import app.cart.Cart
import app.newcharge.NewChargeModule
import app.newcharge.ModifierSelectionController
import app.receipt2.ReceiptSender
import app.service.ServiceHolder
import app.session.SessionDao
import app.transactions.TransactionServiceModule
import app.ui.modifiers.CollectionUtils
import app.util.AppHelpers
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApi
import com.valvonix.swipesimple.db.SwipeSimpleDatabase
import coroutines.threadcontext.CursorUtil

/**
 * source is only cast and never called, so its runtime type must match the module that the chosen
 * index expects; provider must yield the dependency type that index reads.
 */
public class ServiceFactory(
    @JvmField val source: Any,
    @JvmField val provider: javax.inject.Provider<*>,
    @JvmField val index: Int
) : javax.inject.Provider<Any> {

    public override fun get(): Any {
        // Example: index 7 casts source to TransactionServiceModule, reads a
        // ValvoNixTransactionService and wraps it in a new ServiceHolder, while index 12 or -1
        // goes to the else branch.
        when (index) {
            0 -> {
                val receivers = source as ApplicationModule
                val application = provider.get() as Application
                val connectivityManager = application.getSystemService("connectivity")
                // getSystemService may return null, and the cast to a non-null type then throws
                // instead of returning null.
                return connectivityManager as ConnectivityManager
            }
            1 -> {
                val networkModule = source as TypefaceHelper
                val environmentHolder = provider.get() as EnvironmentHolder
                // A new instance is built on each call to get(); the same holds for indexes 7, 8
                // and the else branch.
                return StagingHostInterceptor(environmentHolder)
            }
            2 -> {
                val daoModule = source as AppHelpers
                val database = provider.get() as SwipeSimpleDatabase
                return database.getCustomerDao() as CompanyDao
            }
            3 -> {
                val daoModule = source as BindingAdapters
                val database = provider.get() as SwipeSimpleDatabase
                return database.getTaxRateDao() as FavoritesPageDao
            }
            4 -> {
                val daoModule = source as ItemModifierGroupDaoModule
                val database = provider.get() as SwipeSimpleDatabase
                return database.getBatchDao() as ItemModifierGroupDao
            }
            5 -> {
                val daoModule = source as CollectionUtils
                val database = provider.get() as SwipeSimpleDatabase
                return database.getDeviceDao() as ItemTaxRatesCrossRefDao
            }
            6 -> {
                val daoModule = source as HttpUtils
                val database = provider.get() as SwipeSimpleDatabase
                return database.getTipDao() as SessionDao
            }
            7 -> {
                val serviceModule = source as TransactionServiceModule
                val transactionService = provider.get() as ValvoNixTransactionService
                return ServiceHolder(transactionService)
            }
            8 -> {
                val senderModule = source as CursorUtil
                val receiptApi = provider.get() as ReceiptApi
                return ReceiptSender(receiptApi)
            }
            else -> {
                val controllerModule = source as NewChargeModule
                val cart = provider.get() as Cart
                return ModifierSelectionController(cart)
            }
        }
    }
}
