package app.background

import io.reactivex.Scheduler
import android.content.Context
import app.cardreader.ValvoNixCardReaderService
import app.catalog.RxLambdaAdapter
import app.category.remote.CategoryService
import com.airbnb.lottie.LottieAnimationView
import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.ui.login.LoginViewModel
import app.company.remote.MapCompanyLambda
import app.company.remote.SaveCompanyLambda
import app.company.remote.ValidateResponseLambda
import app.deferred.DeferredTransactionManager
import app.deferred.SerializedTransaction
import favorites.FavoritesPageFilter
import app.viewmodel.FavoritesPageLoadStep
import favorites.FavoritesPagesSaver
import app.background.o_2
import app.itemcatalog.ui.FunctionAdapter
import app.login.flow.CompanyFetchErrorHandler
import app.login.flow.CompanyPairMapper
import app.di4.DispatchLambda
import app.login.flow.SeedLegacySessionAdapter
import app.login.flow.SetupMerchantAccountsAdapter
import mapping.ResponseMapper
import mapping.SingleFlatMapper
import mapping.SingleMapper
import app.model.CardBrand2
import modifiers.ModifierGroupFilter
import modifiers.ModifierGroupLoadStep
import app.modifiers.ModifierGroupSaver
import app.printing.PrintController
import printing.PrintService
import app.transactions.DeferredTransaction
import ui.LoginAction
import app.viewmodel.CallbackFunction
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Runs one of several background jobs; [kind] selects the job, which works on [receiver] and [argument].
 */
class BackgroundTask(val receiver: Any?, val kind: Int,
                     val argument: Any?) : Callable<Any?> {

    /**
     * Each kind expects a fixed receiver and argument type, and a mismatched pair throws
     * ClassCastException. Any kind other than 0 to 4 is taken as closing the card reader session.
     */
    override fun call(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                receiver as LottieAnimationView
                argument as String
                val context = receiver.context
                // When m is set, the third argument is "asset_" plus the name, so "anim.json"
                // gives "asset_anim.json". Otherwise null is passed.
                if (receiver.m) {
                    o_2.b(context, argument, "asset_$argument")
                } else {
                    o_2.b(context, argument, null)
                }
            }
            1 -> {
                receiver as PrintService
                argument as PrintController.PrintJob
                // The job is only queued here, so the result is Unit and not the outcome of
                // printing.
                receiver.printController.jobQueue.add(argument)
                Unit
            }
            2 -> {
                receiver as CategoryService
                argument as List<Category>
                val dao = receiver.categoryDao
                val oldList = dao.getAll().b()
                val newList = argument.map { CategoryService.toEntity(it) }
                // Rows whose categoryId no longer appears in the incoming list are deleted. Rows
                // are matched by categoryId alone.
                dao.delete(*oldList.filterNot { o -> newList.any { it.categoryId == o.categoryId } }.toTypedArray())
                dao.insert(*newList.filter { n -> oldList.any { it.categoryId == n.categoryId } }.toTypedArray())
                dao.update(*newList.filterNot { n -> oldList.any { it.categoryId == n.categoryId } }.toTypedArray())
                Unit
            }
            3 -> {
                receiver as DeferredTransactionManager
                argument as SerializedTransaction

                val transaction = argument.transaction

                // The stored date is the moment of saving, not of the transaction. Without card
                // info, lastFour is null and the brand is UNKNOWN.
                receiver.dao.insert(DeferredTransaction(
                        transaction.uuid.toString(),
                        Date(),
                        transaction.requestedAmount.asCents(),
                        transaction.cardInfo?.lastFour,
                        when (transaction.cardInfo?.cardBrand) {
                            // SDK brands are mapped to the app's own enum, and any brand not
                            // listed here is stored as UNKNOWN.
                            CardBrand.AMERICAN_EXPRESS -> CardBrand2.AMERICAN_EXPRESS
                            CardBrand.UNION_PAY -> CardBrand2.UNION_PAY
                            CardBrand.DINERS_CLUB -> CardBrand2.DINERS_CLUB
                            CardBrand.DISCOVER_CARD -> CardBrand2.DISCOVER_CARD
                            CardBrand.JCB -> CardBrand2.JCB
                            CardBrand.MASTERCARD -> CardBrand2.MASTERCARD
                            CardBrand.VISA -> CardBrand2.VISA
                            else -> CardBrand2.UNKNOWN
                        },
                        argument.serializedData))
                Unit
            }
            4 -> {
                receiver as LoginViewModel
                argument as Session

                val companyId = argument.company.id

                // Load the company for the session, then refresh the cached data in parallel.
                val companyRepository = receiver.companyRepository
                val company = companyRepository.api.getCompany(companyId)
                val validated = io.reactivex.internal.operators.single.SingleFlatMap(company, CallbackFunction(9, ValidateResponseLambda))
                val mapped = io.reactivex.internal.operators.single.SingleFlatMap(validated, SingleMapper(9, MapCompanyLambda(companyRepository)))
                val saved = io.reactivex.internal.operators.single.SingleDoOnSuccess(mapped, SingleFlatMapper(9, SaveCompanyLambda(companyRepository)))
                // Failures from the steps above are handed to CompanyFetchErrorHandler along with
                // the company id.
                val recovered = io.reactivex.internal.operators.single.SingleResumeNext(saved, RxLambdaAdapter(5, CompanyFetchErrorHandler(receiver, companyId)))
                // From here on, the company travels with the session it was loaded for.
                val paired = io.reactivex.internal.operators.single.SingleMap(recovered, RxLambdaAdapter(10, CompanyPairMapper(argument)))
                val seeded = io.reactivex.internal.operators.single.SingleDoOnSuccess(paired, FunctionAdapter(6, SeedLegacySessionAdapter(receiver)))
                // Transactions are reconciled only after merchant accounts are set up.
                val sessionSetup = io.reactivex.internal.operators.single.SingleFlatMapCompletable(seeded, DispatchLambda(3, SetupMerchantAccountsAdapter(receiver)))
                        .e(receiver.reconcileTransactions())
                // The login action runs only once the session setup and reconciliation have
                // completed.
                val login = sessionSetup.e(io.reactivex.internal.operators.completable.CompletableFromCallable(LoginAction(receiver, 1, argument)))

                // Every sync step and the final result are scheduled on this one scheduler.
                val scheduler: Scheduler = xk.a_2.c
                val categories = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.categoryService.sync()).m().q(scheduler)
                val discounts = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.discountService.sync()).m().q(scheduler)

                val favoritesRepository = receiver.favoritesPageRepository
                // With offline mode enabled, no request is made for favorites pages and an empty
                // list is passed on.
                val favoritesPages = if (favoritesRepository.offlineMode.isEnabled()) {
                    ak.t_2.g(emptyList<Any>())
                } else {
                    val response = favoritesRepository.api.getAllFavoritesPages()
                    io.reactivex.internal.operators.single.SingleMap(io.reactivex.internal.operators.single.SingleFlatMap(response, ResponseMapper(18, FavoritesPageFilter)),
                            CallbackFunction(14, FavoritesPageLoadStep))
                }
                val favorites = io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleDoOnSuccess(favoritesPages,
                        ResponseMapper(17, FavoritesPagesSaver(favoritesRepository)))).m().q(scheduler)

                val items = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.itemService.sync()).m().q(scheduler)

                val modifierGroupRepository = receiver.modifierGroupRepository
                // With offline mode enabled, no request is made for modifier groups and an empty
                // list is passed on.
                val modifierGroups = if (modifierGroupRepository.offlineMode.isEnabled()) {
                    ak.t_2.g(emptyList<Any>())
                } else {
                    val response = modifierGroupRepository.api.getAllItemModifierGroups()
                    io.reactivex.internal.operators.single.SingleMap(io.reactivex.internal.operators.single.SingleFlatMap(response, SingleMapper(22, ModifierGroupFilter)),
                            SingleFlatMapper(22, ModifierGroupLoadStep))
                }
                val modifiers = io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleDoAfterSuccess(modifierGroups,
                        CallbackFunction(19, ModifierGroupSaver(modifierGroupRepository)))).m().q(scheduler)

                val taxRates = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.taxRateService.sync()).m().q(scheduler)

                // The six syncs are combined after login and given a 10-second limit.
                login.e(io.reactivex.internal.operators.completable.CompletableMergeIterable(listOf(
                        categories,
                        discounts,
                        favorites,
                        items,
                        modifiers,
                        taxRates
                ))
                        .r(10L, TimeUnit.SECONDS)
                        .m()
                        .q(scheduler))
                        .q(scheduler)
            }
            else -> {
                receiver as ValvoNixCardReaderService
                argument as Context
                receiver.cardReader.closeSession(argument)
                Unit
            }
        }
    }
}
