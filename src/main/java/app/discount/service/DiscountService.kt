/*
 * Supplies discounts from the remote API, from a coroutine endpoint and from the local DAO, and
 * converts between API Discount and DiscountEntity. observeDiscounts fetches a list and hands it
 * to SaveDiscountsHandler. observeCachedDiscounts maps each list the DAO emits. fetchDiscounts
 * wraps its outcome in ApiResult.
 */
package app.discount.service

import io.reactivex.Single
import app.discount.db.DiscountDao
import app.discount.db.DiscountEntity
import app.result.ApiResult
import app.result.unwrap
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.DiscountCFResponseApi
import io.reactivex.internal.operators.flowable.FlowableMap
import kotlinx.coroutines.withContext
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.coroutines.CoroutineDispatcher

class DiscountService(
    @JvmField val connectivity: ThresholdCounter,
    @JvmField val discountApi: DiscountApi,
    @JvmField val cfResponseApi: DiscountCFResponseApi,
    @JvmField val discountCache: DiscountDao,
    @JvmField val dispatcher: CoroutineDispatcher,
) {
    /**
     * Copies fields by name, so the field order of the two types does not matter here.
     */
    fun toDiscount(entity: DiscountEntity): Discount {
        return Discount(
            id = entity.discountId,
            unit = entity.discountUnit,
            value = entity.discountValue,
            name = entity.discountName,
        )
    }

    fun observeDiscounts() = run {
        // When connectivity.isActive() is true, no request is made and an empty list is emitted.
        // The save handler still receives that empty list.
        val discounts = if (connectivity.isActive()) {
            Single.just(emptyList<Discount>())
        } else {
            SingleMap(
                SingleFlatMap(discountApi.getAllDiscounts()) {
                    @Suppress("UNCHECKED_CAST")
                    ValidateResponseFirst.INSTANCE.invoke(it) as Single<SwipeSimpleApiV4List<Discount>>
                },
                {
                    @Suppress("UNCHECKED_CAST")
                    ListItemsExtractor.INSTANCE.invoke(it) as List<Discount>
                },
            )
        }

        SingleDoOnSuccess(discounts) { SaveDiscountsHandler(this).invoke(it) }
    }

    /**
     * Emits again each time the DAO's Flowable emits, and maps every emission to a fresh Discount
     * list.
     */
    fun observeCachedDiscounts() = FlowableMap(discountCache.getAll()) {
        @Suppress("UNCHECKED_CAST")
        DiscountEntityListMapper(this).invoke(it) as List<Discount>
    }

    suspend fun fetchDiscounts(): ApiResult<List<Discount>, Throwable> {
        // Only the network call runs on dispatcher. unwrap runs after control returns to the
        // caller's context.
        return withContext(dispatcher) { cfResponseApi.getDiscounts() }.unwrap()
    }

    /**
     * Arguments are positional: id, name, unit, value. They must keep DiscountEntity's constructor
     * order, or fields of the same type could be swapped without any error.
     */
    fun toCachedDiscount(discount: Discount): DiscountEntity = DiscountEntity(
        discount.id,
        discount.name,
        discount.unit,
        discount.value,
    )
}
