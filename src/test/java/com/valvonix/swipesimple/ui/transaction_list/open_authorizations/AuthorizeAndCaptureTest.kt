package com.valvonix.swipesimple.ui.transaction_list.open_authorizations

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.Environment2
import app.navdrawer.DrawerItem
import app.payment.PaymentSelectionOption
import app.transaction.TransactionState2
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.main.settle
import com.valvonix.swipesimple.ui.main.texts
import com.valvonix.swipesimple.ui.transaction.TransactionActivity
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel
import com.valvonix.swipesimple.ui.transaction.card_input.await
import com.valvonix.swipesimple.ui.transaction.card_input.closeSale
import com.valvonix.swipesimple.ui.transaction.card_input.readerFound
import com.valvonix.swipesimple.ui.transaction.card_input.readyForSales
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailActivity
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.transactions.TransactionListAdapter

/**
 * Authorization and capture through the running app in staging (where the drawer offers Authorizations): a card
 * swiped for a $60.00 quick item (taxed as New Charge sets it) is authorized on the stand-in gateway and listed under
 * Authorizations; captured for less, it charges the amount typed, which its summary and the history show.
 */
@RunWith(AppStart.HostRunner::class)
class AuthorizeAndCaptureTest {
    @After
    fun closeSaleAndSimulatorDefaults() {
        closeSale()
        System.clearProperty("bbpos.simulator.entry")
        System.clearProperty("bbpos.simulator.firmware")
    }

    @Test
    fun aSwipedAuthorizationIsApprovedAndListedUnderAuthorizations() {
        val record = authorize()
        assertEquals(listOf(TransactionResult.APPROVED, TransactionType.AUTHORIZATION), listOf(record.result, record.transactionType))
        val main = screen(DrawerItem.AUTHORIZATION_HISTORY)
        assertEquals("63.60", rows(main, R.id.authorizations_list_recycler_view).single { it.gatewayId == record.transactionId }.amount.toPlainString())
        main.pause().stop().destroy()
    }

    @Test
    fun anAuthorizationCapturedForLessChargesExactlyTheAmountTyped() {
        val record = authorize()
        val main = screen(DrawerItem.AUTHORIZATION_HISTORY)
        val detail = openDetail(main, R.id.authorizations_list_recycler_view, record.transactionId)
        val fragment = detail.get().supportFragmentManager.fragments.filterIsInstance<TransactionListDetailFragment>().single()
        await { fragment.viewModel.isAuthorization.value == true && fragment.viewModel.isButtonContainerVisible.value == true }
        // The capture dialog's Capture button with $47.50 typed; the transaction screen then captures.
        val input = FrameLayout(app).apply { addView(EditText(app).apply { id = R.id.mInputEditText; setText("$47.50") }) }
        card_input.handlers.DialogClickListener(input, fragment, 1).onClick(null, -1)
        // The transaction screen (its view model started with the sale screens) captures and shows the summary.
        val controller = RunningApp.component().transactionManagerProvider.get()
        await { controller.isInState(TransactionState2.CARD_SUMMARY) }
        assertEquals(listOf("$47.50", TransactionResult.APPROVED), controller.transactionRecordResult.value!!.value!!.let { listOf(it.amount.toString(), it.result) })
        val transaction = Robolectric.buildActivity(TransactionActivity::class.java).setup()
        val summary = { transaction.get().supportFragmentManager.fragments.filterIsInstance<TransactionSummaryFragment>().singleOrNull()?.viewModel }
        await { summary()?.transactionInterface?.get() != null }
        assertEquals("47.50", summary()!!.transactionInterface.get().amount.toPlainString())
        transaction.pause().stop().destroy()
        detail.pause().stop().destroy()
        main.pause().stop().destroy()

        // The history lists the sale at that amount, and its detail shows it, the item's line too.
        val history = screen(DrawerItem.TRANSACTION_HISTORY)
        assertEquals("47.50", rows(history, R.id.transaction_history_list_recycler_view).single { it.gatewayId == record.transactionId }.amount.toPlainString())
        val sale = openDetail(history, R.id.transaction_history_list_recycler_view, record.transactionId)
        val saleFragment = sale.get().supportFragmentManager.fragments.filterIsInstance<TransactionListDetailFragment>().single()
        await { saleFragment.viewModel.transactionDetails.value?.gatewayId == record.transactionId }
        settle()
        val shown = texts(sale.get())
        assertEquals(listOf("Approved", "$47.50", "Quick Item", "$47.50"), listOf(shown[2], shown[3]) + shown.takeLast(2))
        sale.pause().stop().destroy()
        history.pause().stop().destroy()
    }
}

private val app get() = RuntimeEnvironment.getApplication()

/**
 * In staging, $60.00 typed on New Charge's quick-item keypad and added, the checkout button, Authorize Only on the
 * payment screen, a card swiped on the reader and the signature given: the authorization's record.
 */
private fun authorize(): TransactionRecord {
    RunningApp.component().appConfigProvider.get().environment.onNext(Environment2.STAGING)
    val controller = readyForSales()
    System.setProperty("bbpos.simulator.entry", "swipe")
    val main = screen(DrawerItem.NEW_CHARGE)
    val cart = RunningApp.component().cartManagerProvider.get()
    cart.updateQuickItemCount(6000)
    cart.addQuickItem()
    settle()
    main.get().findViewById<View>(R.id.new_charge_begin_checkout_button)!!.performClick()
    await { shadowOf(main.get()).nextStartedActivity != null }
    val payment = RunningApp.viewModel(TransactionPaymentMethodViewModel::class.java).apply { start() }
    await { payment.uiState.value.buttons.any { it.paymentSelectionOption == PaymentSelectionOption.AUTH_ONLY } }
    payment.onPaymentOptionSelected(PaymentSelectionOption.AUTH_ONLY)
    await { controller.isInState(TransactionState2.CARD_INPUT) }
    RunningApp.viewModel(TransactionCardInputViewModel::class.java).start()
    await { BluetoothAdapter.getDefaultAdapter().isDiscovering }
    readerFound("CHB200123456789", "00:11:22:33:44:55")
    await { controller.cardReaderList.value!!.isNotEmpty() }
    controller.activeTransaction!!.selectCardReader(app, controller.cardReaderList.value!!.single(), null)
    // Above the signature threshold: what the signature screen's submit hands on.
    await { controller.isInState(TransactionState2.CARD_SIGNATURE) }
    controller.activeTransaction!!.attachSignature(app, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
    await { controller.isInState(TransactionState2.CARD_SUMMARY) }
    main.pause().stop().destroy()
    val record = controller.transactionRecordResult.value!!.value!!
    closeSale()
    return record
}

/** The main screen opened on the drawer's [item]. */
private fun screen(item: DrawerItem): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, MainActivity.IntentBuilder.createIntent(app, item)).setup().also { settle() }

/** The rows the list [listId] of [main] shows, once it shows any. */
private fun rows(main: ActivityController<MainActivity>, listId: Int): List<TransactionInterface> {
    val adapter = main.get().findViewById<RecyclerView>(listId)!!.adapter as TransactionListAdapter
    await { adapter.itemCount > 0 }
    return adapter.snapshot().items
}

/** Taps the row of [gatewayId] in the list [listId] of [main]; the detail screen it starts. */
private fun openDetail(main: ActivityController<MainActivity>, listId: Int, gatewayId: String?): ActivityController<TransactionListDetailActivity> {
    val list = main.get().findViewById<RecyclerView>(listId)!!
    val position = rows(main, listId).indexOfFirst { it.gatewayId == gatewayId }
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 800)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    await { shadowOf(main.get()).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(TransactionListDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
}
