/*
 * Drives the new charge flow inside the running app against a signed-in server session: item and
 * discount view models feeding the cart, the cart and favorites tabs, quick items from the keypad
 * and its dialog, and a cart line's tax and modifier editors. Most tests call newChargeScreen,
 * which signs in and runs the catalog syncs through signedInWithCatalog. It then lets a test store
 * more on the server and starts MainActivity on the new charge drawer item. Every activity
 * launched by start is kept in screens and torn down after the test, newest first. Asynchronous
 * results are read through awaitValue, which idles the main looper and polls until a value appears
 * or about five seconds pass.
 */
package com.valvonix.swipesimple.ui.new_charge

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartItem
import app.cart2.CartItemModifier
import app.cart2.CartItemModifierGroup
import app.cart2.CartItemSummary
import app.cart2.TaxConfig
import app.di3.SwipeSimpleDaggerComponent
import app.newcharge.NewChargeTab
import app.newcharge2.TaxChoice
import app.ui.modifiers.NewChargeItemModifierSelectionDialog
import app.ui.taxes.TaxSelectionDialogFragment
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity
import com.valvonix.swipesimple.ui.new_charge.discount.NewChargeDiscountViewModel
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesFragment
import com.valvonix.swipesimple.ui.new_charge.item.NewChargeItemViewModel
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity
import favorites.FavoritesPageFilter
import favorites.FavoritesPagesSaver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A new charge in the running app, with the settings and catalog that the log-in syncs from the stand-in
 * stored: items, discounts, quick items (the keypad's and the quick item dialog's), favorites and item taxes.
 */
@RunWith(AppStart.HostRunner::class)
class NewChargeStubServerTest {

    /**
     * Controllers in start order; closeScreens tears them down newest first, so a screen started
     * over another closes before it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun aTappedItemAndDiscountLandInTheCartWithTheItemsTax() {
        // This test starts no activity; it drives the view models directly.
        signedInWithCatalog()
        // The new charge screen first (NewChargeFragment.onCreate), then its tabs.
        RunningApp.viewModel(NewChargeViewModel::class.java).onCreated()
        val items = RunningApp.viewModel(NewChargeItemViewModel::class.java).apply { start() }
        val cart = RunningApp.viewModel(NewChargeCartViewModel::class.java).apply { start() }
        // The cart tab observes what it shows; the derived values exist only while observed.
        listOf(cart.items, cart.summary, cart.taxAmount).forEach { it.observeForever {} }
        val discounts = RunningApp.viewModel(NewChargeDiscountViewModel::class.java).apply { start() }
        // Waits until the item list contains the item named Bagel.
        val bagel = awaitValue { items.items.value?.firstOrNull { it.name == "Bagel" } }
        val categoryNames = awaitValue { items.categories.value?.takeIf { it.isNotEmpty() } }.associate { it.id to it.name }
        // Groups item names under the name of each item's first category; an item with no category
        // falls under the null key.
        val listed = items.items.value!!.groupBy({ categoryNames[it.categories?.firstOrNull()?.id] }, Item::name)
        assertTrue(listed["Food"]!!.containsAll(listOf("Bagel", "Muffin")) && listed["Drinks"]!!.containsAll(listOf("Coffee", "Tea")))

        // The Bagel, with no modifiers chosen.
        items.onItemSelected(bagel, emptyList())
        // The cart must hold the Bagel before the discount is added.
        awaitValue { (cart.items.value as List<*>?)?.takeIf { it.isNotEmpty() } }
        discounts.shoppingCart.addDiscount(awaitValue { discounts.discounts.value?.firstOrNull { it.name == "Coupon" } })

        // The snapshot is read only once it carries the coupon, so its amounts include both the
        // item and the discount.
        val snapshot = awaitValue { cart.snapshot.value?.takeIf { it.appliedDiscounts.isNotEmpty() } }
        assertEquals(listOf("Bagel"), (cart.items.value as List<*>).map { (it as CartItemSummary).item.name })
        // The coupon takes 100 cents off.
        assertEquals(listOf(100), (cart.summary.value as List<*>).map { (it as AppliedDiscount).amount })
        // 3.00 less the 1.00 coupon, with the State Tax of 6% on the 2.00 left
        assertEquals(12, cart.taxAmount.value)
        // The total is the subtotal plus its tax: 200 + 12 = 212.
        assertEquals(listOf(200, 12, 212), snapshot.amounts.let { listOf(it.subtotalAmount, it.salesTaxAmount, it.totalAmount) })
    }

    @Test
    fun theCartTabShowsACartDiscountAsAnAmountOff() {
        val screen = newChargeScreen()
        // The cart manager the screen's tabs read, so lines added here appear in them.
        val cart = RunningApp.component().cartManagerProvider.get()
        // A nontaxable line of 250 cents, so only the coupon changes its total.
        cart.addItem(CartItem("c1", "Coffee", null, 250, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList()))
        val discounts = RunningApp.viewModel(NewChargeDiscountViewModel::class.java).apply { start() }
        discounts.shoppingCart.addDiscount(awaitValue { discounts.discounts.value?.firstOrNull { it.name == "Coupon" } })
        // The cart tab, as the user taps it.
        val newCharge = screen.supportFragmentManager.fragments.single() as NewChargeFragment
        // The tab's index is awaited because the pager fills in its tabs after the screen starts.
        awaitValue { newCharge.pagerAdapter.items.indexOf(NewChargeTab.CART).takeIf { it >= 0 } }.let { newCharge.binding.newChargePagerTabLayout.getTabAt(it)!!.select() }
        // The cart fragment counts only once its view exists.
        val rows = awaitValue { newCharge.childFragmentManager.fragments.firstOrNull { it is NewChargeCartFragment && it.view != null } }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measured and laid out on each poll so the RecyclerView binds its rows; polling ends when
        // exactly two rows, the line and the discount, are bound.
        val prices = awaitValue {
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 480, 800)
            rows.children.map { it.findViewById<TextView>(R.id.new_charge_cart_adapter_item_price)?.text.toString() }.toList().takeIf { it.size == 2 }
        }
        // The line's price first, then the coupon as an amount off.
        assertEquals(listOf("\$2.50", "-\$1.00"), prices)
    }

    @Test
    fun twoQuickItemsCarryOnlyTheQuickItemRates() {
        newChargeScreen()
        val cart = RunningApp.component().cartManagerProvider.get()
        // The quick-item rates come from the cached settings, and quick items are added only after
        // they have loaded.
        awaitValue { cart.quickItemTaxConfig.get().taxRates.takeIf { it.isNotEmpty() } }
        // What the keypad's amount and add key do, twice.
        for (amount in listOf(1250, 300)) {
            // Sets the keypad amount in cents, then adds a line of it.
            cart.updateQuickItemCount(amount)
            cart.addQuickItem()
        }
        // The settings' quick-item rate is State Tax (6%) alone: 15.50 and 0.93 tax.
        assertEquals(listOf(listOf("State Tax"), listOf("State Tax")), cart.items.get().map { line -> line.taxRates.map { it.name } })
        // The total is the two amounts plus their tax: 1550 + 93 = 1643.
        assertEquals(1643, cart.summary.amounts.totalAmount)
    }

    @Test
    fun theQuickItemDialogStartsAtItsKeyAndAddsItsAmountBesideTheLines() {
        val screen = newChargeScreen()
        val cart = RunningApp.component().cartManagerProvider.get()
        // A 300 line is placed in the cart first, so the dialog's amount can be checked as added
        // beside it.
        cart.updateQuickItemCount(300)
        cart.addQuickItem()
        // A digit key on the main screen starts the quick item dialog with that key already
        // entered.
        press(screen, KeyEvent.KEYCODE_5)
        val dialog = start(NewChargeQuickItemDialogActivity::class.java, shadowOf(screen).nextStartedActivity)
        val amount = dialog.findViewById<TextView>(R.id.new_charge_quick_item_dialog_amount_text)!!
        // The single key 5 reads as five cents.
        awaitValue { amount.text.takeIf { it.toString() == "\$0.05" } }
        press(dialog, KeyEvent.KEYCODE_0)
        // A second key shifts the digits: 5 then 0 reads as fifty cents.
        awaitValue { amount.text.takeIf { it.toString() == "\$0.50" } }
        dialog.findViewById<Button>(R.id.new_charge_quick_item_dialog_add_to_cart_button)!!.performClick()
        // Adding to the cart finishes the dialog.
        awaitValue { dialog.takeIf { it.isFinishing } }
        // The earlier 300 line stays first and the dialog's 50 is appended after it.
        assertEquals(listOf(300, 50), cart.items.get().map { it.unitPrice })
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun theFavoritesGridShowsThePagesItemsAndATapAddsOne() {
        // Runs after sign-in and the catalog syncs but before MainActivity starts, so the
        // favorites page stored here is the one the tab loads.
        val screen = newChargeScreen { component ->
            val ids = component.itemRepositoryProvider.get().getItems().subscribeOn(Schedulers.io()).blockingGet().associate { it.name to it.id }
            val api = component.restClientProvider.get()
            // A page named Lunch with Bagel at position 0 and Muffin at position 1.
            val page = """{"favoritesPage":{"name":"Lunch","position":0,"contents":[{"type":"item","position":0,"data":{"id":"${ids["Bagel"]}"}},""" +
                """{"type":"item","position":1,"data":{"id":"${ids["Muffin"]}"}}]}}"""
            // Posted straight through the app's REST client base URL and its OkHttp client, not
            // through the favorites API.
            val request = Request.Builder().url("${api.baseUrl()}favoritesPages").post(page.toRequestBody("application/json".toMediaType())).build()
            (api.callFactory() as OkHttpClient).newCall(request).execute().use { assertTrue(it.isSuccessful) }
            // The log-in's favorites sync.
            val favorites = component.favoritesRepositoryProvider.get()
            // Fetches all pages, validates the response, then filters and stores them, blocking on
            // the io scheduler until done.
            favorites.favoritesPageApi.getAllFavoritesPages(5000).flatMap { validateResponse(it) }
                .map { FavoritesPagesSaver(favorites).invoke(FavoritesPageFilter.INSTANCE.invoke(it)) }.subscribeOn(Schedulers.io()).blockingGet()
        }
        // The favorites tab, as the user taps it.
        val newCharge = screen.supportFragmentManager.fragments.single() as NewChargeFragment
        // As in the cart test, the tab's index exists only once the pager has been filled.
        awaitValue { newCharge.pagerAdapter.items.indexOf(NewChargeTab.FAVORITES).takeIf { it >= 0 } }.let { newCharge.binding.newChargePagerTabLayout.getTabAt(it)!!.select() }
        val grid = awaitValue { newCharge.childFragmentManager.fragments.firstOrNull { it is NewChargeFavoritesFragment && it.view != null } }
        val names = listOf(R.id.favorites_page_position_0_name, R.id.favorites_page_position_1_name).map { grid.requireView().findViewById<TextView>(it)!! }
        // Waits until the two cells show the page's items in position order.
        awaitValue { names.map { it.text.toString() }.takeIf { it == listOf("Bagel", "Muffin") } }
        // Tapping position 1 must add Muffin, not Bagel.
        grid.requireView().findViewById<View>(R.id.favorites_page_position_1)!!.performClick()
        val cart = RunningApp.component().cartManagerProvider.get()
        assertEquals(listOf("Muffin"), awaitValue { cart.items.get().takeIf { it.isNotEmpty() } }.map { it.name })
    }

    @Test
    fun aCartLinesTaxButtonOpensTheTaxSheetAndTheChosenRateBecomesTheLines() {
        newChargeScreen()
        val component = RunningApp.component()
        // The State Tax rate from the first list the repository emits.
        val state = component.taxRateRepositoryProvider.get().observeTaxRates().subscribeOn(Schedulers.io()).blockingFirst().first { it.name == "State Tax" }
        val cart = component.cartManagerProvider.get()
        // A line of 650 cents whose tax is prompted for, currently carrying State Tax.
        cart.addItem(CartItem("s1", "Sandwich", "SAN-1", 650, 1, false, true, TaxConfig.PROMPT, null, emptyList(), listOf(state.asTaxRate())))
        // The edit screen finds its line by its index in the cart, here the only line.
        val edit = start(NewChargeCartEditItemActivity::class.java, Intent().putExtra("item.index", 0))
        val taxButton = edit.findViewById<Button>(R.id.edit_item_tax_button)!!
        // The button shows the line's rate with its percentage.
        awaitValue { taxButton.text.takeIf { it.toString() == "State Tax (6%)" } }
        taxButton.performClick()
        chooseTax(edit, "City Tax")
        // The button text follows the newly chosen rate.
        awaitValue { taxButton.text.takeIf { it.toString() == "City Tax (1.5%)" } }
        // The chosen rate replaces the line's rate instead of being added to it.
        assertEquals(listOf("City Tax"), cart.items.get().single().taxRates.map { it.name })
    }

    @Test
    fun aCartLinesModifiersButtonShowsItsChoicesAndTheNewChoiceBecomesTheLines() {
        newChargeScreen()
        val cart = RunningApp.component().cartManagerProvider.get()
        // A Size group with Small at 0 and Large at 75 cents, Large applied.
        val size = CartItemModifierGroup("g1", "Size", 1, 1, arrayListOf(CartItemModifier("m1", "Small", 0, false, 0), CartItemModifier("m2", "Large", 75, true, 1)))
        cart.addItem(CartItem("c1", "Coffee", null, 250, 1, false, false, TaxConfig.NONTAXABLE, null, listOf(size), emptyList()))
        val edit = start(NewChargeCartEditItemActivity::class.java, Intent().putExtra("item.index", 0))
        // Waited for until the button has a click listener, which it gets once the screen has
        // loaded the line.
        val button = awaitValue { edit.findViewById<Button>(R.id.edit_item_modifiers_button)!!.takeIf { it.hasOnClickListeners() } }
        assertEquals("Edit Modifiers", button.text.toString())
        button.performClick()
        val sheet = awaitValue { edit.supportFragmentManager.fragments.firstOrNull { it is NewChargeItemModifierSelectionDialog } as NewChargeItemModifierSelectionDialog? }
        val rows = sheet.modifierSelectionRecyclerView
        fun row(name: String) = awaitValue { rows.children.firstOrNull { it.findViewById<TextView>(R.id.item_modifier_selection_title)?.text?.toString() == name } }
        // The sheet opens with the line's applied choice, Large, checked.
        awaitValue { row("Large").findViewById<RadioButton>(R.id.item_modifier_selection_radio_button)!!.takeIf { it.isChecked } }
        row("Small").performClick()
        (sheet.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Afterwards only Small is applied.
        awaitValue { cart.items.get().single().itemModifierGroups.single().modifiers.filter { it.isApplied }.takeIf { it.map { m -> m.name } == listOf("Small") } }
        // 250 plus 0 for Small, on a nontaxable line; Large would have made it 325.
        assertEquals(250, cart.summary.amounts.totalAmount)
    }

    @Test
    fun aPromptForTaxItemAsksForItsTaxWhenAdded() {
        val screen = newChargeScreen()
        val items = RunningApp.viewModel(NewChargeItemViewModel::class.java).apply { start() }
        // Sandwich asks for its tax when added, so the tax sheet opens on the main screen.
        items.onItemSelected(awaitValue { items.items.value?.firstOrNull { it.name == "Sandwich" } }, emptyList())
        chooseTax(screen, "State Tax")
        val cart = RunningApp.component().cartManagerProvider.get()
        val line = awaitValue { cart.items.get().firstOrNull() }
        assertEquals(listOf("Sandwich", "State Tax"), listOf(line.name, line.taxRates.single().name))
        // 6.50 and 6% of it
        assertEquals(689, cart.summary.amounts.totalAmount)
    }

    /** Signs in and stores the settings and catalog as the log-in's syncs do. */
    private fun signedInWithCatalog(): SwipeSimpleDaggerComponent {
        // The signed-in Dagger component, returned so callers reach the same repositories.
        val component = RunningApp.signedIn()
        val settings = component.settingsRepositoryProvider.get()
        // The settings are read from the API and cached before the catalog fetches; the response
        // body must be present or the !! throws.
        settings.cacheSettings(settings.settingsApi.getSettings().subscribeOn(Schedulers.io()).blockingGet().body()!!)
        // Categories, items, discounts and tax rates are fetched one after another, each blocking
        // the test thread until it completes on the io scheduler.
        listOf<Single<*>>(
            component.categoryServiceProvider.get().refreshCategories(),
            component.itemRepositoryProvider.get().getItems(),
            component.discountRepositoryProvider.get().observeDiscounts(),
            component.taxRateRepositoryProvider.get().fetchAllTaxRates(),
        ).forEach { it.subscribeOn(Schedulers.io()).blockingGet() }
        return component
    }

    /** The new charge screen as the drawer opens it, after the log-in's syncs and [before]. */
    private fun newChargeScreen(before: (SwipeSimpleDaggerComponent) -> Unit = {}): MainActivity {
        // before runs after the syncs, against the same component the screen uses.
        before(signedInWithCatalog())
        // The extra names the drawer item the main screen opens on.
        return start(MainActivity::class.java, Intent().putExtra("_drawer_item_name_", "NEW_CHARGE"))
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /** A hardware keypad key. */
    private fun press(screen: Activity, code: Int) = screen.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))

    /** In the tax sheet the screen shows: the rate named [name], then Done. */
    private fun chooseTax(screen: FragmentActivity, name: String) {
        // Waits until the tax sheet fragment has been added.
        val sheet = awaitValue { screen.supportFragmentManager.fragments.firstOrNull { it is TaxSelectionDialogFragment } as TaxSelectionDialogFragment? }
        // The choice is set on the sheet's view model instead of tapped in its list, once the
        // named rate has loaded.
        sheet.viewModel.selectedTaxes.value = TaxChoice.Tax(awaitValue { sheet.viewModel.taxRates.value?.firstOrNull { it.name == name } })
        (sheet.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun <T> awaitValue(read: () -> T?): T {
        // Up to 500 polls, 10 ms apart: about five seconds in all.
        repeat(500) {
            // Runs work posted to the main thread, so updates it delivers are visible to the read.
            ShadowLooper.idleMainLooper()
            // Returns from awaitValue as soon as read gives a non-null value.
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("no value after 5 s")
        // fail already throws; this throw lets the function end without returning a T, since fail
        // is declared to return nothing.
        throw AssertionError()
    }
}
