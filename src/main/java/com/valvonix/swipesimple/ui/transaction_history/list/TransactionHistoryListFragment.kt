/*
 * Shows a paged, swipe-to-refresh list of past transactions, with date headers and a highlight on
 * the selected row. The fragment wires view-model LiveData and a paging Flow into a RecyclerView
 * through the inner adapter. Tapping a row goes to the view model first, and only its
 * transactionClickNavEvent opens the detail screen. Selection, the refresh spinner and the offline
 * state all come from the view model, so the fragment holds no list state apart from the adapter's
 * selectedPosition copy.
 */
package com.valvonix.swipesimple.ui.transaction_history.list

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseFragment
import com.valvonix.swipesimple.ui.transaction_history.detail.TransactionHistoryDetailActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shared.common.app.base.data.api.transactions.history.model.Transaction2
import shared.common.app.base.listener.ItemClickListener
import shared.common.app.base.model.CardBrand
import shared.common.app.base.model.PaymentMethod
import shared.common.app.base.model.TransactionResult
import shared.common.app.base.viewmodel.FragmentScope
import shared.common.app.touch
import shared.common.app.view.decoration.LineItemDecoration
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionHistoryListFragment : BaseFragment() {

    lateinit var viewModel: TransactionHistoryListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before anything below, since every observer and the adapter's click
        // handler read this field.
        viewModel = getViewModel(TransactionHistoryListViewModel::class.java, FragmentScope.FRAGMENT)

        val view = inflater.inflate(R.layout.fragment_transaction_history_list, container, false)

        // Each resume of the fragment's lifecycle is forwarded to the view model.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                viewModel.onResume()
            }
        })

        val transactionHistoryAdapter = TransactionHistoryAdapter()

        val transactionRefreshLayout: SwipeRefreshLayout =
            view.findViewById(R.id.transaction_history_list_refresh_layout)

        transactionRefreshLayout.setColorSchemeResources(R.color.valvonix_blue)

        // A pull reloads the paging source. The spinner is turned off only when navigateBackEvent
        // emits false, not by this listener.
        transactionRefreshLayout.setOnRefreshListener {
            transactionHistoryAdapter.refresh()
        }

        // The value this event emits is used directly as the spinner state: true shows it and
        // false hides it.
        viewModel.navigateBackEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isRefreshing ->
                transactionRefreshLayout.isRefreshing = isRefreshing
            }
        )

        val transactionsRecyclerView: RecyclerView =
            view.findViewById(R.id.transaction_history_list_recycler_view)

        transactionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = transactionHistoryAdapter
            // The adapter is also the decoration's HeaderProvider, so the decoration asks it for
            // date header text and height.
            addItemDecoration(LineItemDecoration(transactionHistoryAdapter))
        }

        // Runs in the fragment's lifecycleScope rather than the view's, and each new PagingData
        // replaces the adapter's previous one.
        lifecycleScope.launch {
            viewModel.transactions.collect { pagingData: PagingData<Transaction2> ->
                transactionHistoryAdapter.submitData(lifecycle, pagingData)
                transactionsRecyclerView.run {
                    // The scroll waits 300 ms after submitData, so the new pages can be diffed and
                    // laid out before the list returns to the top.
                    postDelayed({
                        // Smoothly scroll back to the first item once the new data is submitted
                        stopScroll()
                        // SNAP_TO_START aligns item 0 with the top edge, rather than scrolling
                        // only until it becomes visible.
                        layoutManager?.startSmoothScroll(object : LinearSmoothScroller(context) {
                            init {
                                targetPosition = 0
                            }

                            override fun getVerticalSnapPreference(): Int =
                                LinearSmoothScroller.SNAP_TO_START
                        })
                    }, 300)
                }
            }
        }

        viewModel.selectedPosition.observe(
            viewLifecycleOwner,
            Observer<Int?> { position ->
                transactionHistoryAdapter.selectedPosition = position
                // The whole list is rebound, so both the newly selected row and the previously
                // selected row get restyled in onBindViewHolder.
                transactionHistoryAdapter.notifyDataSetChanged()
            }
        )

        // Only onItemClick does anything. It opens the detail activity and passes the transaction
        // title as the toolbar title extra.
        val transactionClickListener = object : ItemClickListener<Transaction2>(context) {
            override fun onItemClick(item: Transaction2) {
                val detailIntent = Intent(
                    this@TransactionHistoryListFragment.context,
                    TransactionHistoryDetailActivity::class.java
                )
                detailIntent.putExtra("_toolbar_title_extra_", item.title)
                startActivity(detailIntent)
            }

            override fun onItemLongClick(item: Transaction2) = Unit
        }

        // Row taps reach this point only after the view model turns onTransactionSelected into
        // this event.
        viewModel.transactionClickNavEvent.observe(
            viewLifecycleOwner,
            Observer<Transaction2> { transaction ->
                transactionClickListener.onItemClick(transaction)
            }
        )

        val offlineImage = view.findViewById<ImageView>(R.id.transaction_history_offline_icon)
        val offlineText = view.findViewById<TextView>(R.id.transaction_history_offline_message)
        // The two states exclude each other: offline hides the whole refreshable list and shows
        // the icon and message, and online does the reverse.
        viewModel.isDeviceOffline.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isOffline ->
                transactionRefreshLayout.visibility = if (isOffline) View.GONE else View.VISIBLE
                offlineImage.visibility = if (isOffline) View.VISIBLE else View.GONE
                offlineText.visibility = if (isOffline) View.VISIBLE else View.GONE
            }
        )

        return view
    }

    /**
     * An inner class, so it can reach the fragment's viewModel, activity and getString.
     */
    inner class TransactionHistoryAdapter :
        PagingDataAdapter<Transaction2, TransactionViewHolder>(TransactionDiffCallback()),
        LineItemDecoration.HeaderProvider {

        /**
         * Null means that no row is highlighted. Otherwise it holds the adapter position of the
         * highlighted row.
         */
        var selectedPosition: Int? = null

        override fun isStickyHeaderEnabled(): Boolean {
            touch(this)
            return true
        }

        /**
         * A header is shown above pos only when its formatted day differs from the previous item's
         * day. Position 0 always gets one, because the previous time is null. Two items on the
         * same day give null, so the second one gets no header. If the current item is an unloaded
         * placeholder, its time is null and the result is null.
         */
        override fun getHeaderText(pos: Int): String? {
            val prevItem = if (pos - 1 == -1) null else getItem(pos - 1)
            val prevItemTime = prevItem?.run {
                // The text is formatted in US English, so month names do not follow the device
                // locale.
                val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.US)
                dateFormat.format(date)
            }

            val currentItem = getItem(pos)
            val currentItemTime = currentItem?.run {
                val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.US)
                dateFormat.format(date)
            }

            return if (prevItemTime != currentItemTime) {
                currentItemTime?.toUpperCase(Locale.US)
            } else {
                null
            }
        }

        /**
         * A fixed value, the same for every position.
         */
        override val headerHeight: Int?
            get() = 72

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_transaction, parent, false)
            return TransactionViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: TransactionViewHolder, position: Int) {
            // Placeholder positions with no loaded item are skipped, and their views keep whatever
            // an earlier bind left in them.
            getItem(position)?.let { item ->

                with(viewHolder) {
                    val isSelected = selectedPosition != null && position == selectedPosition

                    transactionHistoryListView.setOnClickListener {
                        // The listener is set again on every bind, so it captures the item and
                        // position currently shown in this recycled holder.
                        viewModel.onTransactionSelected(item, position)
                    }

                    // Style transaction item based on whether it is selected or not
                    val transactionItemLayout: ConstraintLayout =
                        transactionHistoryListView.findViewById(R.id.transaction_item_layout)

                    if (isSelected) {
                        transactionItemLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                transactionItemLayout.context,
                                R.color.md_grey_300
                            )
                        )

                    } else {
                        /* If we don't set unselected items to the default background, the previous
                        selected item won't revert back its original background when selection
                        changes. */
                        TypedValue().apply {
                            // resolveRefs is true, so resourceId receives the drawable that the
                            // theme's selectable background points to, and that drawable restores
                            // the normal ripple.
                            transactionItemLayout.context.theme.resolveAttribute(
                                android.R.attr.selectableItemBackground,
                                this,
                                true
                            )
                            transactionItemLayout.setBackgroundResource(resourceId)
                        }
                    }

                    transactionHistoryListView.findViewById<TextView>(R.id.transaction_item_date)
                        .run {
                            val dateFormat = SimpleDateFormat("h:mm a", Locale.US)
                            text = dateFormat.format(item.date)
                        }

                    transactionHistoryListView.findViewById<ImageView>(R.id.transaction_item_result_image)
                        .run {

                            // The comparison uses BigDecimal.compareTo, so scale does not matter:
                            // -0.00 is not a refund, while -5.00 is.
                            val isRefund = item.amount < BigDecimal.ZERO

                            // The order of the branches matters. Every negative amount takes one
                            // of the first three refund branches. For example, -5 with DECLINED
                            // gives the declined-refund icon, and -5 with VOIDED or any other
                            // result gives the voided-refund icon. Cash is checked before the
                            // generic approval, so a positive APPROVED cash sale gets the cash
                            // icon and a positive APPROVED card sale gets the approved-sale icon.
                            val resultImageId: Int = when {
                                isRefund && item.result == TransactionResult.APPROVED ->
                                    R.drawable.ic_transaction_result_approved_refund

                                isRefund &&
                                        (item.result == TransactionResult.DECLINED ||
                                                item.result == TransactionResult.ERRORED) ->
                                    R.drawable.ic_transaction_result_declined_refund

                                isRefund ->
                                    R.drawable.ic_transaction_result_voided_refund

                                item.result == TransactionResult.APPROVED &&
                                        item.paymentMethod == PaymentMethod.CASH ->
                                    R.drawable.ic_transaction_result_cash_sale

                                item.result == TransactionResult.APPROVED ->
                                    R.drawable.ic_transaction_result_approved_sale

                                item.result == TransactionResult.DECLINED ||
                                        item.result == TransactionResult.ERRORED ->
                                    R.drawable.ic_transaction_result_declined_sale

                                item.result == TransactionResult.VOIDED ->
                                    R.drawable.ic_transaction_result_voided_sale

                                else ->
                                    R.drawable.sale_unknown

                            }

                            setImageResource(resultImageId)
                        }

                    transactionHistoryListView.findViewById<ImageView>(R.id.transaction_item_payment_method_image)
                        .run {
                            val paymentMethodImageId = when (item.paymentMethod) {
                                PaymentMethod.CARD -> {

                                    // A null card or an unlisted brand falls back to the default
                                    // card icon.
                                    when (item.card?.brand) {
                                        CardBrand.AMEX -> R.drawable.ic_card_amex
                                        CardBrand.DINERS -> R.drawable.card_icon_vector_diners
                                        CardBrand.DISCOVER -> R.drawable.ic_card_discover
                                        CardBrand.MASTERCARD -> R.drawable.ic_card_mastercard
                                        CardBrand.VISA -> R.drawable.ic_card_visa
                                        else -> R.drawable.ic_card_default
                                    }
                                }

                                PaymentMethod.CASH ->
                                    R.drawable.ic_cash

                                else ->
                                    R.drawable.ic_card_default
                            }

                            setImageResource(paymentMethodImageId)
                        }

                    // For card payments this can be null when the card or its description is
                    // missing, and the TextView then shows empty text.
                    val paymentDescription = when (item.paymentMethod) {
                        PaymentMethod.CARD ->
                            item.card?.description


                        PaymentMethod.CASH ->
                            getString(R.string.lbl_cash)


                        else ->
                            getString(R.string.n_a)
                    }

                    transactionHistoryListView.findViewById<TextView>(R.id.transaction_item_payment_method_desc)
                        .run { text = paymentDescription }

                    transactionHistoryListView.findViewById<TextView>(R.id.transaction_item_amount)
                        .run {
                            // Always formatted as US currency, for example 12.5 becomes "$12.50",
                            // whatever the device locale is.
                            text = NumberFormat.getCurrencyInstance(Locale.US).format(item.amount)
                        }
                }
            }
        }
    }

    inner class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction2>() {
        /**
         * Items are matched by full equality, and their contents are compared by id alone.
         */
        override fun areItemsTheSame(oldItem: Transaction2, newItem: Transaction2): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Transaction2, newItem: Transaction2): Boolean =
            (oldItem.id == newItem.id)
    }

    /**
     * Holds only the root view. Each child view is looked up with findViewById on every bind.
     */
    inner class TransactionViewHolder(val transactionHistoryListView: View) :
        RecyclerView.ViewHolder(transactionHistoryListView)

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
