package com.valvonix.swipesimple.ui.new_charge

import app.cart2.CartItemSummary
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountViewModel
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * A new charge in the running app: with the settings and catalog that the log-in syncs from the stand-in
 * stored, the items tab lists the seeded items by category, and a tapped item and a tapped discount land
 * in the cart the cart tab shows, taxed with the item's rate.
 */
@RunWith(AppStart.HostRunner::class)
class NewChargeStubServerTest {

    @Test
    fun aTappedItemAndDiscountLandInTheCartWithTheItemsTax() {
        val component = RunningApp.signedIn()
        val settings = component.settingsRepositoryProvider.get()
        settings.cacheSettings(settings.settingsApi.getSettings().subscribeOn(Schedulers.io()).blockingGet().body()!!)
        listOf<Single<*>>(
            component.categoryServiceProvider.get().refreshCategories(),
            component.itemRepositoryProvider.get().getItems(),
            component.discountRepositoryProvider.get().observeDiscounts(),
            component.taxRateRepositoryProvider.get().fetchAllTaxRates(),
        ).forEach { it.subscribeOn(Schedulers.io()).blockingGet() }

        // The new charge screen first (NewChargeFragment.onCreate), then its tabs.
        RunningApp.viewModel(NewChargeViewModel::class.java).onCreated()
        val items = RunningApp.viewModel(NewChargeItemViewModel::class.java).apply { start() }
        val cart = RunningApp.viewModel(NewChargeCartViewModel::class.java).apply { start() }
        // The cart tab observes what it shows; the derived values exist only while observed.
        listOf(cart.items, cart.summary, cart.taxAmount).forEach { it.observeForever {} }
        val discounts = RunningApp.viewModel(NewChargeDiscountViewModel::class.java).apply { start() }
        val bagel = awaitValue { items.items.value?.firstOrNull { it.name == "Bagel" } }
        val categoryNames = awaitValue { items.categories.value?.takeIf { it.isNotEmpty() } }.associate { it.id to it.name }
        val listed = items.items.value!!.groupBy({ categoryNames[it.categories?.firstOrNull()?.id] }, Item::name)
        assertTrue(listed["Food"]!!.containsAll(listOf("Bagel", "Muffin")) && listed["Drinks"]!!.containsAll(listOf("Coffee", "Tea")))

        items.onItemSelected(bagel, emptyList())
        awaitValue { (cart.items.value as List<*>?)?.takeIf { it.isNotEmpty() } }
        discounts.shoppingCart.addDiscount(awaitValue { discounts.discounts.value?.firstOrNull { it.name == "Coupon" } })

        val snapshot = awaitValue { cart.snapshot.value?.takeIf { it.appliedDiscounts.isNotEmpty() } }
        assertEquals(listOf("Bagel"), (cart.items.value as List<*>).map { (it as CartItemSummary).item.name })
        assertEquals(listOf(100), (cart.summary.value as List<*>).map { (it as AppliedDiscount).amount })
        // 3.00 less the 1.00 coupon, with the State Tax of 6% on the 2.00 left
        assertEquals(12, cart.taxAmount.value)
        assertEquals(listOf(200, 12, 212), snapshot.amounts.let { listOf(it.subtotalAmount, it.salesTaxAmount, it.totalAmount) })
    }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("no value after 5 s")
        throw AssertionError()
    }
}
