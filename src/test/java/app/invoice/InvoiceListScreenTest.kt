/*
 * Starts the main activity and creates two invoices through the app's own invoice API for the
 * merchant account the app has active. It then opens Invoices from the drawer and checks which
 * references each tab lists. Only texts beginning with #880 are compared, so other rows and labels
 * don't affect the result.
 */
package app.invoice

import app.navdrawer.DrawerItem
import app.result.ApiResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceCreate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceWrapper
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.clickText
import com.valvonix.swipesimple.ui.main.composeTexts
import com.valvonix.swipesimple.ui.main.startMain
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The invoices screen opened from the drawer lists the stand-in's invoices under each tab: all of them, the
 * unpaid one, and the one whose due date has passed.
 */
@RunWith(AppStart.HostRunner::class)
class InvoiceListScreenTest {

    @Test
    fun eachTabListsItsInvoices() {
        val main = startMain()
        val activity = main.get()
        val component = RunningApp.component()
        // The invoices must belong to the active account, read from the same preference key the
        // app uses. !! fails the test if no account is active.
        val account = component.batchManagerProvider.get().sharedPreferences.getString("_active_merchant_account_id_pref_", null)!!
        // 8801 has no due date and 8802 fell due three days ago. The 1200 amount matches one line
        // of 600 × 2.
        for ((reference, due) in listOf("8801" to null, "8802" to ZonedDateTime.now().minusDays(3))) {
            val invoice = InvoiceCreate(1200, due, reference, listOf(Invoice.Item("", "Consulting", 600, false, 2)), emptyList(),
                null, null, false, null, "buyer@shop.example", null, Customer("", "Ann Lee", "buyer@shop.example", null), account)
            assertTrue(runBlocking { component.invoiceRepositoryProvider.get().invoiceApi.createInvoice(InvoiceWrapper(invoice)) } is ApiResult.Success<*>)
        }
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.INVOICES))
        val screen = activity.window.decorView
        fun assertListed(vararg references: String) {
            val listed = { texts: List<String> -> texts.filter { it.startsWith("#880") } }
            // composeTexts waits for the exact expected list. assertEquals then reports what was
            // actually listed if it differs.
            assertEquals(references.toList(), listed(composeTexts(screen) { listed(it) == references.toList() }))
        }
        // Newest first.
        assertListed("#8802", "#8801")
        clickText(screen, "Unpaid")
        assertListed("#8801")
        clickText(screen, "Past Due")
        assertListed("#8802")
        // Runs the activity through its remaining lifecycle so it does not linger into later
        // tests.
        main.pause().stop().destroy()
    }
}
