/*
 * Bundles several unrelated background jobs into one Callable, using the integer kind to pick a
 * job and casting the untyped receiver and argument to the types that job expects. Kinds 0 to 3
 * and the fallback do their work at once when call runs, and return either a Lottie composition or
 * Unit. Kind 4 only builds and returns an RxJava Completable, so none of its network or database
 * work starts until a caller subscribes. That chain loads and saves the company, sets up the
 * session and merchant accounts, and reconciles transactions. It then runs another BackgroundTask
 * and refreshes six caches in parallel on the io scheduler.
 */
package app.background

import io.reactivex.Scheduler
import android.content.Context
import app.cardreader.ValvoNixCardReaderService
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
import favorites.FavoritesPagesSaver
import app.login.flow.CompanyFetchErrorHandler
import app.login.flow.CompanyPairMapper
import app.login.flow.SeedLegacySessionAdapter
import app.login.flow.SetupMerchantAccountsAdapter
import mapping.MapFunction
import app.model.CardBrand2
import app.modifiers.ModifierGroupSaver
import app.printing.PrintController
import app.printing2.ReceiptMapper
import app.transactions.DeferredTransaction
import app.taxrate2.ListItemsExtractor
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Runs one of several background jobs; [kind] selects the job, which works on [receiver] and [argument].
 */
class BackgroundTask(val receiver: Any?, val kind: Int,
                     val argument: Any?) : Callable<Any?> {

    /**
     * If the receiver or argument has the wrong type for the kind, the matching cast throws
     * ClassCastException, so callers must pair each kind with its types. Any kind outside 0 to 4
     * falls through to the card reader branch.
     */
    override fun call(): Any? {
        // The List and Flowable casts below cannot be checked at run time because of type erasure,
        // so wrong element types surface only when elements are used.
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                // Once these bare casts succeed, Kotlin smart casts keep receiver and argument
                // typed for the rest of the branch; the later branches rely on the same pattern.
                receiver as LottieAnimationView
                argument as String
                val context = receiver.context
                // The view caches compositions by default, under "asset_" plus the name, so
                // "anim.json" is cached as "asset_anim.json".
                LottieCompositionFactory.fromAssetSync(context, argument, "asset_$argument")
            }
            1 -> {
                receiver as ReceiptMapper
                argument as PrintController.PrintJob
                // Only hands the job to the jobs stream's onNext and returns; the printing happens
                // wherever that stream's subscribers run.
                receiver.printing.jobs.onNext(argument)
                Unit
            }
            2 -> {
                receiver as CategoryService
                argument as List<Category>
                val dao = receiver.dao
                // blockingFirst waits for the first emission of all stored categories, so this
                // branch blocks its thread and hangs if the Flowable never emits.
                val oldList = (dao.getAll() as io.reactivex.Flowable<List<app.category.cache.CategoryEntity>>).blockingFirst()
                val newList = argument.map { CategoryService.toEntity(it) }
                // Rows are matched only by categoryId. With stored ids {1,2} and new ids {2,3}, id
                // 1 is deleted, id 2 is overwritten with the new values and id 3 is inserted. An
                // empty argument deletes every stored category. Each any call scans a whole list,
                // so the three passes are quadratic in list size.
                dao.delete(*oldList.filterNot { o -> newList.any { it.categoryId == o.categoryId } }.toTypedArray())
                dao.update(*newList.filter { n -> oldList.any { it.categoryId == n.categoryId } }.toTypedArray())
                dao.insert(*newList.filterNot { n -> oldList.any { it.categoryId == n.categoryId } }.toTypedArray())
                Unit
            }
            3 -> {
                receiver as DeferredTransactionManager
                argument as SerializedTransaction

                val transaction = argument.transaction

                // The record gets the current time, the requested amount in cents, the last four
                // digits if card info exists, and the serialized payload, so it can be replayed
                // later.
                receiver.dao.insert(DeferredTransaction(
                        transaction.uuid.toString(),
                        Date(),
                        transaction.requestedAmount.asCents(),
                        transaction.cardInfo?.lastFour,
                        when (transaction.cardInfo?.cardBrand) {
                            // A null cardInfo, a null brand or any brand not listed here maps to
                            // CardBrand2.UNKNOWN.
                            CardBrand.AMERICAN_EXPRESS -> CardBrand2.AMERICAN_EXPRESS
                            CardBrand.UNION_PAY -> CardBrand2.UNION_PAY
                            CardBrand.DINERS_CLUB -> CardBrand2.DINERS_CLUB
                            CardBrand.DISCOVER_CARD -> CardBrand2.DISCOVER_CARD
                            CardBrand.JCB -> CardBrand2.JCB
                            CardBrand.MASTERCARD -> CardBrand2.MASTERCARD
                            CardBrand.VISA -> CardBrand2.VISA
                            else -> CardBrand2.UNKNOWN
                        },
                        argument.serializedData,
                        0,
                        null))
                Unit
            }
            4 -> {
                receiver as LoginViewModel
                argument as Session

                val companyId = argument.company.id

                // Load the company for the session, then refresh the cached data in parallel.
                val companyRepository = receiver.companyService
                // Each wrapper below is the RxJava operator of that name. flatMap validates the
                // response, then flatMap maps it with the repository, then doOnSuccess saves it
                // before the value moves on.
                val company = companyRepository.api.getCompany(companyId)
                val validated = io.reactivex.internal.operators.single.SingleFlatMap(company, MapFunction(9, ValidateResponseLambda.INSTANCE) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                val mapped = io.reactivex.internal.operators.single.SingleFlatMap(validated, MapFunction(9, MapCompanyLambda(companyRepository)) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
                val saved = io.reactivex.internal.operators.single.SingleDoOnSuccess(mapped, MapFunction(9, SaveCompanyLambda(companyRepository)))
                // A failure in the fetch, validate, map or save steps goes to
                // CompanyFetchErrorHandler with the company id. The Single it returns replaces the
                // failed one.
                val recovered = io.reactivex.internal.operators.single.SingleResumeNext(saved, MapFunction(5, CompanyFetchErrorHandler(receiver, companyId)) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<Any>>)
                // The company value is paired with the session. Seeding runs as a side effect
                // before merchant account setup receives the same value.
                val paired = io.reactivex.internal.operators.single.SingleMap(recovered, MapFunction(10, CompanyPairMapper(argument)))
                val seeded = io.reactivex.internal.operators.single.SingleDoOnSuccess(paired, MapFunction(6, SeedLegacySessionAdapter(receiver)))
                // andThen starts reconcileTransactions only after account setup completes. If
                // setup fails, the error skips every later step.
                val sessionSetup = io.reactivex.internal.operators.single.SingleFlatMapCompletable(seeded, MapFunction(3, SetupMerchantAccountsAdapter(receiver)) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
                        .andThen(LoginViewModel.reconcileTransactions(receiver))
                // The other task, of kind 1 with the same session, runs only after reconciliation
                // completes.
                val login = sessionSetup.andThen(io.reactivex.internal.operators.completable.CompletableFromCallable(app.currentbatch.BackgroundTask(receiver, 1, argument)))

                val scheduler: Scheduler = Schedulers.io()
                // Each refresh turns its own error into completion, so one failed cache never
                // stops the others or fails the login.
                val categories = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.categoryService.refreshCategories()).onErrorComplete().subscribeOn(scheduler)
                val discounts = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.discountService.observeDiscounts()).onErrorComplete().subscribeOn(scheduler)

                val favoritesRepository = receiver.favoritesPageService
                // In demo mode no request is made for favorites pages and an empty list is passed
                // on.
                val favoritesPages: Single<Any> = if (favoritesRepository.demoService.isActive()) {
                    Single.just(emptyList<Any>())
                } else {
                    val response = favoritesRepository.favoritesPageApi.getAllFavoritesPages()
                    io.reactivex.internal.operators.single.SingleMap(io.reactivex.internal.operators.single.SingleFlatMap(response, MapFunction(18, ValidateResponseLambda.INSTANCE) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>),
                            MapFunction(14, FavoritesPageFilter.INSTANCE))
                }
                val favorites = io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleDoOnSuccess(favoritesPages,
                        MapFunction(17, FavoritesPagesSaver(favoritesRepository)))).onErrorComplete().subscribeOn(scheduler)

                val items = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.itemService.getItems()).onErrorComplete().subscribeOn(scheduler)

                val modifierGroupRepository = receiver.itemModifierGroupService
                // In demo mode no request is made for modifier groups and an empty list is passed
                // on.
                val modifierGroups: Single<Any> = if (modifierGroupRepository.database.isActive()) {
                    Single.just(emptyList<Any>())
                } else {
                    val response = modifierGroupRepository.api.getAllItemModifierGroups()
                    io.reactivex.internal.operators.single.SingleMap(io.reactivex.internal.operators.single.SingleFlatMap(response, MapFunction(22, ValidateResponseLambda.INSTANCE) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>),
                            MapFunction(22, ListItemsExtractor.INSTANCE))
                }
                // Unlike the favorites save, which uses doOnSuccess, this save runs after the list
                // has been passed downstream.
                val modifiers = io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleDoAfterSuccess(modifierGroups,
                        MapFunction(19, ModifierGroupSaver(modifierGroupRepository)))).onErrorComplete().subscribeOn(scheduler)

                val taxRates = io.reactivex.internal.operators.completable.CompletableFromSingle(receiver.taxRateService.fetchAllTaxRates()).onErrorComplete().subscribeOn(scheduler)

                // The six refreshes start only after login completes and are then subscribed
                // together. If they have not all finished within 10 seconds, the timeout cancels
                // those still running. onErrorComplete then turns that timeout into normal
                // completion. Errors from the login chain itself still reach the subscriber.
                login.andThen(io.reactivex.internal.operators.completable.CompletableMergeIterable(listOf(
                        categories,
                        discounts,
                        favorites,
                        items,
                        modifiers,
                        taxRates
                ))
                        .timeout(10L, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .subscribeOn(scheduler))
                        .subscribeOn(scheduler)
            }
            else -> {
                receiver as ValvoNixCardReaderService
                argument as Context
                // Closes the reader session using the Context passed as the argument and returns
                // Unit.
                receiver.readerUtilities.closeSession(argument)
                Unit
            }
        }
    }
}
