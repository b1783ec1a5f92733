package com.valvonix.swipesimple.ui.transaction.cash_processing

import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.company.remote.MapCompanyLambda
import app.company.remote.SaveCompanyLambda
import app.login.flow.ChoiceDialogListener
import app.login.flow.SeedLegacySessionAdapter
import app.result.ApiResult
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionController
import app.transaction.TransactionController.TransactionOutcome
import app.transaction.TransactionEvent2
import app.transaction.TransactionRequest
import app.transaction.TransactionState2
import app.merchant.account.AccountApiKeyLookup
import app.merchant.account.MerchantAccountService
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction
import com.valvonix.swipesimple.ui.login.LoginViewModel
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel
import com.valvonix.swipesimple.ui.transaction.TransactionActivity
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper until [done] holds, for at most 15 s. */
internal fun await(done: () -> Boolean) {
    // The deadline is 15 s from the first call; done is checked before each pass, so a condition
    // that already holds returns without idling.
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Each pass runs what the main looper has queued, then sleeps 20 ms so work on the Rx io
        // threads can finish and post back.
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/**
 * What the log-in flow does once the session is in: stores the company's settings (MapCompanyLambda)
 * and the company with its reseller (SaveCompanyLambda), installs the session (seedLegacySessionManager) and sets up and activates the merchant account.
 */
internal fun finishLogIn() {
    val login = RunningApp.viewModel(LoginViewModel::class.java)
    // blockingGet on the io scheduler, so the call never runs on the test's main thread.
    val session = login.sessionService.observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
    // The company is validated, mapped, and then saved in doOnSuccess, so it is stored before
    // blockingGet returns.
    val company = login.companyService.api.getCompany(session.company.id).flatMap { validateResponse(it) }
        .flatMap { MapCompanyLambda(login.companyService).invoke(it) as Single<Company> }
        .doOnSuccess { SaveCompanyLambda(login.companyService).invoke(it) }.subscribeOn(Schedulers.io()).blockingGet()
    SeedLegacySessionAdapter(login).invoke(Pair(session, company))
    // Looks up the company's first merchant account, so the company must have at least one; an
    // empty list throws here.
    @Suppress("UNCHECKED_CAST")
    val account = (AccountApiKeyLookup(login.merchantAccountService, session.apiKey, 2)
        .invoke(company.merchantAccounts.listItems[0].id) as Single<MerchantAccount>).subscribeOn(Schedulers.io()).blockingGet()
    // Refresh and then activation, each blocking, so the account is active before any sale starts.
    MerchantAccountService.refreshAccount(login.merchantAccountService, account).subscribeOn(Schedulers.io()).blockingGet()
    login.merchantAccountService.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
}

/**
 * Cash jobs through the running app against the stand-in server: a cash sale (payment method, tender,
 * keep-the-change tip, processing) and its refunds from the transaction detail.
 */
@RunWith(AppStart.HostRunner::class)
class CashSaleStubServerTest {

    /** What the refund dialog's Refund button runs, with the cashier's entry. */
    private fun refund(detail: TransactionListDetailViewModel, entry: String) {
        // The app theme is applied so the alert layout inflates with the app's styles, as it would
        // inside the fragment's dialog.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val input = LayoutInflater.from(context).inflate(R.layout.fragment_alert_with_input, null)
        input.findViewById<EditText>(R.id.mInputEditText)!!.setText(entry)
        // The fragment is never attached; it only carries the detail view model to the listener.
        val fragment = TransactionListDetailFragment().also { it.viewModel = detail }
        // The dialog argument is null; the entry reaches the listener through the inflated input
        // view.
        ChoiceDialogListener(input, 3, fragment).onClick(null, 0)
    }

    /** Signs in and rings up the items (a $12.34 coffee) paid in cash, as the sale screens do; the flow then asks for the cash tendered. */
    private fun startCashSale(items: (taxRates: List<TaxRateApiModel>) -> List<CartItem> = {
        listOf(CartItem("c1", "Coffee", "sku-c1", 1234, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList()))
    }): TransactionController {
        val component = RunningApp.signedIn()
        finishLogIn()
        // The items lambda gets the tax rates fetched from the repository, so a test can pick
        // rates by name; the default ignores them.
        items(component.taxRateRepositoryProvider.get().fetchAllTaxRates().subscribeOn(Schedulers.io()).blockingGet())
            .forEach { component.cartManagerProvider.get().addItem(it) }
        RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java)
            .selectPayment(TransactionEvent2.PaymentSelected(PaymentType.CASH, TipPromptMode.PROMPT))
        val controller = component.transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.PENDING_CASH_TENDER_AMOUNT) }
        return controller
    }

    @Test
    fun cashSaleIsRecordedWithTheChangeAsTipThenRefundedInPartAndInFull() {
        val controller = startCashSale()
        val tender = RunningApp.viewModel(TransactionCashAmountViewModel::class.java).apply { start() }
        await { tender.optionTwoText.value != null }
        assertEquals("$13.00", tender.optionTwoText.value)
        // Less cash than the sale is refused and the flow waits for another tender.
        tender.submitCashTender(1200)
        ShadowLooper.idleMainLooper()
        assertEquals("Invalid tender amount.", tender.errorMessage3.value)
        assertTrue(controller.isInState(TransactionState2.PENDING_CASH_TENDER_AMOUNT))
        tender.submitCashTender(2000)
        // This is checked without await: the move to the tip state has already happened when
        // submitCashTender returns with $20.00.
        assertTrue(controller.isInState(TransactionState2.PENDING_CASH_TIP_AMOUNT))

        val tip = RunningApp.viewModel(TransactionCashTipViewModel::class.java).apply { start() }
        await { tip.twoButtonText.value != null }
        // The change is $20.00 − $12.34 = $7.66.
        assertEquals("Keep the change ($7.66)", tip.keepChangeText.value)
        // The settings' tip levels are fractions: 0.15 of $12.34.
        assertEquals("15% ($1.85)", tip.oneButtonText.value)
        // After this call the sale records a $7.66 tip, the keep-the-change amount.
        tip.setCashTipAmount(tip.retryCounter.get())
        // Again synchronous: the tip call moves the flow to processing.
        assertTrue(controller.isInState(TransactionState2.CASH_PROCESSING))

        RunningApp.viewModel(TransactionCashProcessingViewModel::class.java).start()
        await { controller.isInState(TransactionState2.CASH_SUMMARY) }
        assertEquals(TransactionOutcome.APPROVED, controller.cashTransactionResult.value)
        val component = RunningApp.component()
        val repository = component.transactionRepositoryProvider.get()
        // cashTransactionId wraps its id twice, so value is read twice.
        val sale = repository.getTransactionById(controller.cashTransactionId.value!!.value!!)
            .subscribeOn(Schedulers.io()).blockingGet()
        // The recorded amount is the whole tender: $12.34 plus the $7.66 tip is $20.00.
        assertEquals(BigDecimal("20.00"), sale.amount)
        assertEquals(BigDecimal("7.66"), sale.tip.amount)
        // Ends the sale before the detail screen is used for refunds.
        controller.finishTransaction()

        val detail = RunningApp.viewModel(TransactionListDetailViewModel::class.java).apply { start() }
        await { detail.canProcessTransactions }
        // The detail view model learns of the sale through the cache's selection; isRefundable
        // turns true only after that.
        component.transactionHistoryCacheProvider.get().selectTransaction(sale)
        await { detail.isRefundable.value == true }
        refund(detail, "$5.00")
        await { detail.refundAlertMessage.value != null }
        assertEquals("Refund $5.00 in cash to the customer.", detail.refundAlertMessage.value)
        // More than the $15.00 left is refused with the server's reason.
        refund(detail, "$15.01")
        await { detail.dialogEvent.value != null }
        // $20.00 minus the $5.00 already refunded leaves $15.00, so $15.01 is one cent over.
        assertEquals("Refund amount exceeds the refundable balance of $15.00.", detail.dialogEvent.value!!.errorDisplayMessage)
        refund(detail, "$15.00")
        // This waits for the exact text because refundAlertMessage still holds the $5.00 message,
        // so a not-null check would pass at once.
        await { detail.refundAlertMessage.value == "Refund $15.00 in cash to the customer." }

        // fetchTransactions is a suspend function, so it is run with runBlocking on the test
        // thread.
        val listed = runBlocking { repository.fetchTransactions(sale.merchantAccount.id, null, 20, null, null) }
        // groupId ties the sale and its refunds together.
        val group = (listed as ApiResult.Success).data.filter { it.groupId == sale.groupId }.map { it as Transaction }
        // The amounts are compared as sorted strings, so the order of the listing doesn't matter;
        // '-' sorts before '2', and "-15.00" sorts before "-5.00".
        assertEquals(listOf("-15.00", "-5.00", "20.00"), group.map { it.amount.toPlainString() }.sorted())
    }

    @Test
    fun anAutoAppliedAdjustmentIsAddedToTheCashSale() {
        val controller = startCashSale()
        // The sale request is kept before the reset, so its fields can be replayed with an
        // adjustment.
        val sale = controller.activeSale!!
        controller.resetTransactionState()
        val fee = AutomaticAdjustmentSettings(AutomaticAdjustmentMode.BOTH, false, "Service fee",
            AutomaticAdjustmentPlacement.BEFORE_TAX, unit = AutomaticAdjustmentUnit.CENTS, value = 100)
        // Every field of the first request is passed unchanged except the adjustment settings,
        // which become the $1.00 fee, and the tip mode is AUTO_APPLY.
        controller.onSaleStarted(TransactionRequest.SaleRequest(sale.merchantAccount, sale.shoppingCartSummary, sale.metadata,
            sale.callbackUrl, sale.signaturePolicy, fee, sale.salesTaxFlow, sale.isCashSupported, sale.isQuickChipEnabled,
            sale.isTipRequired), PaymentType.CASH, TipPromptMode.AUTO_APPLY)
        // The $1.00 fee is committed to the sale before the cash tender is asked for.
        assertTrue(controller.isInState(TransactionState2.PENDING_CASH_TENDER_AMOUNT))
        // 1234 + 100 = 1334 cents; the coffee is nontaxable, so placing the fee before tax changes
        // nothing else.
        assertEquals(1334, controller.amountCents.value)
    }

    @Test
    fun theCashScreensTakeACustomTenderAndShowTheChangeDue() {
        // Bagel and Muffin at the State Tax of 6%: $6.63, once the new charge screen has the cart collect tax.
        startCashSale { all ->
            RunningApp.viewModel(NewChargeViewModel::class.java).onCreated()
            // The items are only built once the cart manager's dualPricing flag reads true.
            await { RunningApp.component().cartManagerProvider.get().dualPricing.get() }
            val rates = all.filter { it.name == "State Tax" }.map { it.asTaxRate() }
            // 300 + 325 = 625 cents; with 6% tax that is 662.5 cents, shown as $6.63.
            listOf(CartItem("b1", "Bagel", "BAG-1", 300, 1, false, true, TaxConfig.TAXABLE, null, emptyList(), rates),
                CartItem("m1", "Muffin", "MUF-1", 325, 1, false, true, TaxConfig.TAXABLE, null, emptyList(), rates))
        }
        // setup takes the activity through create, start and resume, so the cash screen's buttons
        // get laid out.
        val screen = Robolectric.buildActivity(TransactionActivity::class.java).setup()
        val activity = screen.get()
        // The amount buttons are filled in later, so this waits for the third one.
        await { activity.findViewById<Button>(R.id.cash_amount_three_button)?.text == "$10.00" }
        assertEquals("$6.63", activity.findViewById<Button>(R.id.cash_amount_one_button)!!.text)
        val custom = activity.findViewById<Button>(R.id.cash_amount_custom_button)!!
        assertEquals("Custom Amount", custom.text)
        // A custom tender below the total is refused on the screen.
        custom.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // 6.62 is one cent below the $6.63 total.
        dialog.findViewById<EditText>(R.id.mInputEditText)!!.setText("6.62")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Invalid tender amount." }
        // A $10.00 tender moves the flow on to the tip screen.
        activity.findViewById<Button>(R.id.cash_amount_three_button)!!.performClick()
        await { activity.findViewById<Button>(R.id.cash_tip_custom_button) != null }
        RunningApp.viewModel(TransactionCashTipViewModel::class.java).setCashTipAmount(150)
        // The change is $10.00 − $6.63 − $1.50 tip = $1.87.
        await { activity.findViewById<TextView>(R.id.transaction_cash_summary_change_text)?.text == "Change due: $1.87" }
        assertEquals("Cash tendered: $10.00", activity.findViewById<TextView>(R.id.transaction_cash_summary_tendered_text)!!.text)
        // The activity is destroyed here, so it doesn't outlive the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun aCashSaleTheServerRefusesEndsErroredOnTheSummary() {
        val controller = startCashSale()
        // The exact total is tendered and no tip is given, with no wait between the calls, since
        // each step moves the flow synchronously.
        RunningApp.viewModel(TransactionCashAmountViewModel::class.java).submitCashTender(1234)
        RunningApp.viewModel(TransactionCashTipViewModel::class.java).setCashTipAmount(0)
        // The session ends on the server before the sale goes out.
        RunningApp.component().sessionRepositoryProvider.get().sessionApi.deleteSession().subscribeOn(Schedulers.io()).blockingGet()
        RunningApp.viewModel(TransactionCashProcessingViewModel::class.java).start()
        await { controller.isInState(TransactionState2.CASH_SUMMARY) }
        assertEquals(TransactionOutcome.ERRORED, controller.cashTransactionResult.value)
        // An errored sale leaves no transaction id behind.
        assertNull(controller.cashTransactionId.value!!.value)
    }
}
