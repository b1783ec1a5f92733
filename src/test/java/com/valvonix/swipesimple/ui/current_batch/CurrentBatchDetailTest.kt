package com.valvonix.swipesimple.ui.current_batch

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.tip.BatchTransaction
import app.batch.tip.CurrentBatchAdapter
import app.merchant.account.MerchantAccountService
import app.navdrawer.DrawerItem
import com.google.gson.JsonObject
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.batch_settlement_processing.gateway
import com.valvonix.swipesimple.ui.batch_settlement_processing.recordSale
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListFragment
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.settle
import com.valvonix.swipesimple.ui.main.startMain
import com.valvonix.swipesimple.ui.main.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Current Batch, a sale's detail: a total below the sale's amount is refused on Save, and the screen says why. */
@RunWith(AppStart.HostRunner::class)
class CurrentBatchDetailTest {

    @Test
    fun aTotalBelowTheOriginalAmountIsRefusedWithItsMessage() {
        val main = startMain()
        val activity = main.get()
        val service = RunningApp.component().batchManagerProvider.get()
        val account = service.currentAccountSubject.value!!
        fun tipping(mode: String) = gateway(account, "PUT", "merchantAccounts/${account.merchantAccountId}",
            JsonObject().apply { addProperty("tippingMode", mode) })
        try {
            // A merchant who tips after the transaction, so a batch sale opens its detail.
            tipping("TIPS_AFTER_TRANSACTION")
            service.activateAccount(MerchantAccountService.refreshAccount(service, account).subscribeOn(Schedulers.io()).blockingGet() as MerchantAccount)
                .subscribeOn(Schedulers.io()).blockingAwait()
            val sale = recordSale(account, 1717)
            clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.CURRENT_BATCH))
            val list = activity.supportFragmentManager.findFragmentByTag(DrawerItem.CURRENT_BATCH.tag)!!
                .childFragmentManager.fragments.single() as CurrentBatchListFragment
            waitFor(20_000) { list.viewModel.transactions.value.orEmpty().any { it.transactionRecord.transactionId == sale } }
            settle()
            val rows = list.requireView().findViewById<RecyclerView>(R.id.current_batch_list_recycler_view)!!
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 480, 4000)
            val index = (rows.adapter as CurrentBatchAdapter).items.indexOfFirst { (it as BatchTransaction).transactionRecord.transactionId == sale }
            rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.current_batch_cell_parent)!!.performClick()
            settle()
            val detail = Robolectric.buildActivity(CurrentBatchDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()

            detail.get().findViewById<EditText>(R.id.current_batch_detail_total_input)!!.setText("$10.00")
            detail.get().findViewById<View>(R.id.current_batch_detail_save_button)!!.performClick()
            settle()
            assertFalse(detail.get().isFinishing)
            assertEquals("The total cannot be less than the original amount.",
                detail.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
            detail.pause().stop().destroy()
        } finally {
            tipping("TIPS_DURING_TRANSACTION")
            main.pause().stop().destroy()
        }
    }
}
