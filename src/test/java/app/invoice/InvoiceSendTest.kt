/*
 * Drives InvoiceViewModel from the signed-in app. The first test makes the session company's first
 * merchant account active, fills the form, recalculates totals and sends. It then reads the
 * invoice back through the repository by its number. The other tests show that sending without an
 * active account ends in UnknownError, and that saving with both an email and a phone set opens
 * the send dialog. waitFor idles the main looper while the view model's work completes.
 */
package app.invoice

import android.os.Looper
import app.invoice.ui.DueDateOption
import app.invoice.ui.InvoiceTotalsRecalc
import app.invoice.ui.InvoiceViewModel
import app.invoice.ui.SaveInvoiceAction
import androidx.compose.runtime.mutableStateOf
import app.result.ApiResult
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A new invoice filled in on the invoice screen's view model (as the app wires it) and sent: the
 * stand-in stores the form's total as the amount and the chosen due date.
 */
@RunWith(AppStart.HostRunner::class)
class InvoiceSendTest {

    @Test
    fun sentInvoiceCarriesTheTotalAndDueDate() {
        val component = RunningApp.signedIn()
        // subscribeOn(Schedulers.io()) runs the call off the main looper the test drives by hand.
        val session = component.sessionRepositoryProvider.get().observeCurrentSession()
            .subscribeOn(Schedulers.io()).blockingGet() as Session
        // The company lookup returns its merchant accounts, and the first one becomes the active
        // account.
        val accountId = component.companyApiProvider.get().getCompany(session.company.id)
            .subscribeOn(Schedulers.io()).blockingGet().body()!!.merchantAccounts.listItems.first().id
        // The main screen makes the account active (MerchantAccountService.activateAccount) before invoices open.
        component.batchManagerProvider.get().sharedPreferences.edit()
            .putString("_active_merchant_account_id_pref_", accountId).commit()

        val viewModel = RunningApp.viewModel(InvoiceViewModel::class.java)
        // The invoice number is filled in asynchronously. Both the send and the lookup below
        // depend on it.
        waitFor { viewModel.invoiceNumber.getText().isNotEmpty() }
        viewModel.customerName.updateText("Ann Lee")
        viewModel.phoneAndEmail.emailValidator.updateText("ann@shop.example")
        viewModel.itemName.updateText("Consulting")
        viewModel.itemPrice.updateText("600")
        // 600 × 2 = 1200, the amount asserted below.
        viewModel.itemQuantity.updateText("2")
        viewModel.invoiceDate.value = DueDateOption.DueInOneWeek.INSTANCE
        // Runs the totals recalculation once, with an empty callback, so the form's total is set
        // before sending.
        InvoiceTotalsRecalc(viewModel) {}.invoke()
        viewModel.sendInvoice()
        // Waits until the result is no longer Loading, whether it ended in success or in an error.
        waitFor { viewModel.sendResult.value !is ApiResult.Loading }
        assertTrue(viewModel.sendResult.value.toString(), viewModel.sendResult.value is ApiResult.Success<*>)

        val service = component.invoiceRepositoryProvider.get()
        // Fetches page 1 of 20 with no filters and picks the invoice with this form's number.
        // single fails if none or several match.
        val stored = runBlocking { service.getDefaultInvoices(emptyList(), emptyList(), 1, 20) }
            .let { (it as ApiResult.Success).data }.single { it.referenceId == viewModel.invoiceNumber.getText() }
        assertEquals(1200, stored.amount)
        // The stored due instant is converted to the device's zone and compared as the calendar
        // date one week from today.
        assertEquals(LocalDate.now().plusWeeks(1), stored.dueAt!!.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun sendWithoutAnActiveAccountShowsAnError() {
        val component = RunningApp.signedIn()
        component.batchManagerProvider.get().sharedPreferences.edit()
            .remove("_active_merchant_account_id_pref_").commit()
        val viewModel = RunningApp.viewModel(InvoiceViewModel::class.java)
        viewModel.sendInvoice()
        // A single idle runs the posted main-thread work before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.sendResult.value.toString(), viewModel.sendResult.value is ApiResult.UnknownError)
    }

    @Test
    fun saveBeforeAnySendAsksToConfirmSendingToBothContacts() {
        RunningApp.signedIn()
        val viewModel = RunningApp.viewModel(InvoiceViewModel::class.java)
        viewModel.phoneAndEmail.emailValidator.updateText("ann@shop.example")
        viewModel.phoneAndEmail.phoneValidator.updateText("5551234567")
        // With an email and a phone entered and nothing sent yet, saving raises showSendDialog.
        SaveInvoiceAction(viewModel, mutableStateOf(false), mutableStateOf(true)).invoke()
        assertTrue(viewModel.showSendDialog.value)
    }

    /**
     * The same polling as elsewhere, with a ten-second deadline because the send makes several
     * server calls.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
