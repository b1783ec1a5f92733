package com.valvonix.swipesimple.ui.transaction.cash_processing

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import app.cart2.CartItem
import app.cart2.TaxConfig
import app.company.remote.MapCompanyLambda
import app.login.flow.ChoiceDialogListener
import app.login.flow.SeedLegacySessionAdapter
import app.result.ApiResult
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionController
import app.transaction.TransactionController.TransactionOutcome
import app.transaction.TransactionEvent2
import app.transaction.TransactionState2
import app.merchant.account.AccountApiKeyLookup
import app.merchant.account.MerchantAccountService
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt.validateResponse
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction
import com.valvonix.swipesimple.ui.login.LoginViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Cash jobs through the running app against the stand-in server: a cash sale (payment method, tender,
 * keep-the-change tip, processing) and its refunds from the transaction detail.
 */
@RunWith(AppStart.HostRunner::class)
class CashSaleStubServerTest {

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * What the log-in flow does once the session is in: stores the company's settings (MapCompanyLambda),
     * installs the session (seedLegacySessionManager) and sets up and activates the merchant account.
     */
    private fun finishLogIn() {
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        val session = login.sessionService.observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
        val company = login.companyService.api.getCompany(session.company.id).flatMap { validateResponse(it) }
            .flatMap { MapCompanyLambda(login.companyService).invoke(it) as Single<Company> }.subscribeOn(Schedulers.io()).blockingGet()
        SeedLegacySessionAdapter(login).invoke(Pair(session, company))
        @Suppress("UNCHECKED_CAST")
        val account = (AccountApiKeyLookup(login.merchantAccountService, session.apiKey, 2)
            .invoke(company.merchantAccounts.listItems[0].id) as Single<MerchantAccount>).subscribeOn(Schedulers.io()).blockingGet()
        MerchantAccountService.refreshAccount(login.merchantAccountService, account).subscribeOn(Schedulers.io()).blockingGet()
        login.merchantAccountService.activateAccount(account).subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** What the refund dialog's Refund button runs, with the cashier's entry. */
    private fun refund(detail: TransactionListDetailViewModel, entry: String) {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val input = LayoutInflater.from(context).inflate(R.layout.fragment_alert_with_input, null)
        input.findViewById<EditText>(R.id.mInputEditText)!!.setText(entry)
        val fragment = TransactionListDetailFragment().also { it.viewModel = detail }
        ChoiceDialogListener(input, 3, fragment).onClick(null, 0)
    }

    /** Signs in and rings up $12.34 paid in cash, as the sale screens do; the flow then asks for the cash tendered. */
    private fun startCashSale(): TransactionController {
        val component = RunningApp.signedIn()
        finishLogIn()
        component.cartManagerProvider.get().addItem(
            CartItem("c1", "Coffee", "sku-c1", 1234, 1, false, false, TaxConfig.NONTAXABLE, null, emptyList(), emptyList())
        )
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
        assertTrue(controller.isInState(TransactionState2.PENDING_CASH_TIP_AMOUNT))

        val tip = RunningApp.viewModel(TransactionCashTipViewModel::class.java).apply { start() }
        await { tip.twoButtonText.value != null }
        assertEquals("Keep the change ($7.66)", tip.keepChangeText.value)
        // The settings' tip levels are fractions: 0.15 of $12.34.
        assertEquals("15% ($1.85)", tip.oneButtonText.value)
        tip.setCashTipAmount(tip.retryCounter.get())
        assertTrue(controller.isInState(TransactionState2.CASH_PROCESSING))

        RunningApp.viewModel(TransactionCashProcessingViewModel::class.java).start()
        await { controller.isInState(TransactionState2.CASH_SUMMARY) }
        assertEquals(TransactionOutcome.APPROVED, controller.cashTransactionResult.value)
        val component = RunningApp.component()
        val repository = component.transactionRepositoryProvider.get()
        val sale = repository.getTransactionById(controller.cashTransactionId.value!!.value!!)
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(BigDecimal("20.00"), sale.amount)
        assertEquals(BigDecimal("7.66"), sale.tip.amount)
        controller.finishTransaction()

        val detail = RunningApp.viewModel(TransactionListDetailViewModel::class.java).apply { start() }
        await { detail.canProcessTransactions }
        component.transactionHistoryCacheProvider.get().selectTransaction(sale)
        await { detail.isRefundable.value == true }
        refund(detail, "$5.00")
        await { detail.refundAlertMessage.value != null }
        assertEquals("Refund $5.00 in cash to the customer.", detail.refundAlertMessage.value)
        // More than the $15.00 left is refused with the server's reason.
        refund(detail, "$15.01")
        await { detail.dialogEvent.value != null }
        assertEquals("Refund amount exceeds the refundable balance of $15.00.", detail.dialogEvent.value!!.errorDisplayMessage)
        refund(detail, "$15.00")
        await { detail.refundAlertMessage.value == "Refund $15.00 in cash to the customer." }

        val listed = runBlocking { repository.fetchTransactions(sale.merchantAccount.id, null, 20, null, null) }
        val group = (listed as ApiResult.Success).data.filter { it.groupId == sale.groupId }.map { it as Transaction }
        assertEquals(listOf("-15.00", "-5.00", "20.00"), group.map { it.amount.toPlainString() }.sorted())
    }

    @Test
    fun aCashSaleTheServerRefusesEndsErroredOnTheSummary() {
        val controller = startCashSale()
        RunningApp.viewModel(TransactionCashAmountViewModel::class.java).submitCashTender(1234)
        RunningApp.viewModel(TransactionCashTipViewModel::class.java).setCashTipAmount(0)
        // The session ends on the server before the sale goes out.
        RunningApp.component().sessionRepositoryProvider.get().sessionApi.deleteSession().subscribeOn(Schedulers.io()).blockingGet()
        RunningApp.viewModel(TransactionCashProcessingViewModel::class.java).start()
        await { controller.isInState(TransactionState2.CASH_SUMMARY) }
        assertEquals(TransactionOutcome.ERRORED, controller.cashTransactionResult.value)
        assertNull(controller.cashTransactionId.value!!.value)
    }
}
