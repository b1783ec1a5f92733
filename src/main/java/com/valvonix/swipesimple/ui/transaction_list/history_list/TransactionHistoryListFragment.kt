/*
 * Shows a paged, searchable transaction history list, wiring a paging adapter, a search field,
 * swipe-to-refresh and empty or error views to a shared view model. Tapping a row only records the
 * selection in the view model's history list manager. The view model's selectedTransaction then
 * flows back through a navigator whose phone path opens a detail activity. Adapter load states
 * drive the refresh spinner, the list-empty flag and a redirect to login, and the view model's
 * connection status toggles the search bar. The adapter is built in onCreateView, so the listener
 * registration in onResume relies on the view having been created first.
 */
package com.valvonix.swipesimple.ui.transaction_list.history_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.core.ui.BaseFragment
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailActivity
import app.ui.common.ErrorDialogs
import auth.UnauthorizedException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import raldavik.StickyHeaderDecoration
import app.ui.TabletDispatcher
import transactionhistory.TransactionHistoryViewModel
import ui.transactions.TransactionListAdapter
import ui.transactions.TransactionListClickListener
import app.state.CircuitState
import app.state.EmptyState

class TransactionHistoryListFragment : BaseFragment() {
    /**
     * Rebuilt on every onCreateView; being lateinit, any access before the first view is created
     * throws.
     */
    private lateinit var transactionAdapter: TransactionListAdapter

    /**
     * The view model comes from the host activity's factory; the cast throws if the host is not a
     * BaseActivity.
     */
    val viewModel: TransactionHistoryViewModel by viewModels { (activity as BaseActivity).viewModelFactory }

    // Clears the selection once the selected transaction is no longer among the loaded pages.
    private val adapterListener = {
        val match = transactionAdapter.snapshot().items.find { transaction ->
            transaction.id == viewModel.historyListManager.selectedTransaction.value?.value?.id
        }
        if (match == null) {
            // With nothing selected, the lookup compares item ids against null, so unless an
            // item's id is null this line also runs then, selecting null again on each page
            // update.
            viewModel.historyListManager.selectTransaction(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Added only while resumed and removed in onPause, so background page loads never clear
        // the selection; removal matches because the same lambda instance is passed both times.
        transactionAdapter.addOnPagesUpdatedListener(adapterListener)
    }

    override fun onPause() {
        super.onPause()
        transactionAdapter.removeOnPagesUpdatedListener(adapterListener)
    }

    /**
     * Inner class so it can read viewModel; the fragment is also passed in explicitly and used for
     * context, strings and startActivity. onTablet does nothing.
     */
    private inner class TransactionNavigator(private val fragment: TransactionHistoryListFragment, context: Context?): TabletDispatcher<TransactionInterface>(context) {
        override fun onPhone(item: TransactionInterface) {
            val demoTitle = if (viewModel.demoService.isActive()) R.string.lbl_demo_mode else null
            // In demo mode the extra carries the demo label text; otherwise it is an empty string,
            // never null.
            val demoTitleDisplay = demoTitle?.let { fragment.getString(it) }?: ""

            val intent = Intent(fragment.requireContext(), TransactionListDetailActivity::class.java)
            // The extra keys are plain string literals, so any reader of this intent must use
            // exactly the same spellings.
            intent.putExtra("_toolbar_title_extra_", item.groupId)
            intent.putExtra("_toolbar_demo_title", demoTitleDisplay)
            fragment.startActivity(intent)
        }

        override fun onTablet(item: TransactionInterface) {}
    }

    private class TransactionSelectHandler(
        private val navigator: TransactionNavigator,
    ) {
        /**
         * Lets the navigator be attached as an observer through a method reference.
         */
        fun onChanged(transaction: TransactionInterface) {
            navigator.dispatch(transaction)
        }
    }

    private class EmptyStateUpdater(
        private val refreshLayout: SwipeRefreshLayout,
        private val errorIcon: ImageView,
        private val errorMessage: TextView,
        private val fragment: TransactionHistoryListFragment
    ) {
        /**
         * A null state shows the list and hides the error views. OFFLINE, EMPTY_SEARCH or EMPTY
         * hide the list and show the icon and message. Any other non-null state hides all three.
         * For example, OFFLINE gives a GONE refresh layout and a visible icon with the offline
         * message.
         */
        fun update(state: EmptyState?) {
            val refreshVisibility = if (state == null) View.VISIBLE else View.GONE
            refreshLayout.visibility = refreshVisibility

            val iconVisibility = if (state == EmptyState.OFFLINE || state == EmptyState.EMPTY_SEARCH || state == EmptyState.EMPTY) View.VISIBLE else View.GONE
            errorIcon.visibility = iconVisibility
            errorMessage.visibility = iconVisibility

            when (state) {
                EmptyState.OFFLINE -> {
                    // All three cases set the same drawable; only the message text differs between
                    // them.
                    errorIcon.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_transaction_history_offline, null))
                    errorMessage.setText(R.string.lbl_transaction_history_offline_message)
                }
                EmptyState.EMPTY_SEARCH -> {
                    errorIcon.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_transaction_history_offline, null))
                    errorMessage.setText(R.string.lbl_no_transactions_for_search_message)
                }
                EmptyState.EMPTY -> {
                    errorIcon.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_transaction_history_offline, null))
                    errorMessage.setText(R.string.lbl_no_transactions_message)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        transactionAdapter = TransactionListAdapter(isTablet, object : TransactionListClickListener {
            override fun onTransactionSelected(transaction: TransactionInterface) {
                hideKeyboard()
                viewModel.logger.info("Loading transaction details for transaction with ssId: ${transaction.id} and gatewayId: ${transaction.gatewayId}")
                // Nothing navigates here: the detail screen opens only when the view model's
                // selectedTransaction emits and reaches TransactionSelectHandler.
                viewModel.historyListManager.selectTransaction(transaction)
            }
        })

        val view = inflater.inflate(R.layout.fragment_transaction_history_list, container, false)
        // Each lookup uses !!, so the layout must contain every one of these ids or inflation ends
        // in an exception.
        val transactionListMenu = view.findViewById<ImageButton>(R.id.transactions_list_header_hamburger_menu_button)!!
        // The drawer opens only when the host is a MainActivity with a binding; otherwise the
        // click does nothing.
        transactionListMenu.setOnClickListener {
            (requireActivity() as? MainActivity)?.binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }
        val transactionListSearch = view.findViewById<ImageButton>(R.id.transactions_list_header_search_button)!!
        transactionListSearch.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.transactions_list_header_label)!!.text = getString(R.string.lbl_transaction_history)
        val transactionListSearchLayout = view.findViewById<ConstraintLayout>(R.id.transactions_list_item_search_layout)!!
        val transactionListSearchCloseButton = view.findViewById<ImageView>(R.id.transactions_list_search_close_btn)!!
        val transactionListSearchEditText = view.findViewById<EditText>(R.id.transactions_list_search_edit_text)!!

        val errorIcon = view.findViewById<ImageView>(R.id.transactions_error_icon)!!
        val errorMessage = view.findViewById<TextView>(R.id.transactions_error_message)!!

        // Turning off state saving stops the field restoring its own text after recreation; its
        // text comes only from the searchQuery observer below.
        transactionListSearchEditText.isSaveEnabled = false
        transactionListSearchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                transactionListSearchEditText.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the keyboard is hidden.
            false
        }

        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.transaction_history_list_refresh_layout)!!
        refreshLayout.setColorSchemeResources(R.color.valvonix_blue)
        refreshLayout.setOnRefreshListener {
            // Only reloads data; the spinner is driven by the load-state collector below, not set
            // here.
            transactionAdapter.refresh()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.transaction_history_list_recycler_view)!!
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = transactionAdapter
            addItemDecoration(StickyHeaderDecoration(transactionAdapter))
        }

        // DISABLED hides both the search bar and its button; OPEN shows the bar and raises the
        // keyboard; CLOSED swaps back to the button; null is ignored.
        viewModel.connectionStatus.observe(viewLifecycleOwner, { connectionStatus ->
            when (connectionStatus) {
                CircuitState.DISABLED -> {
                    hideKeyboard()
                    transactionListSearchLayout.visibility = View.GONE
                    transactionListSearch.visibility = View.GONE
                }
                CircuitState.OPEN -> {
                    transactionListSearchLayout.visibility = View.VISIBLE
                    transactionListSearch.visibility = View.GONE

                    transactionListSearchEditText.showKeyboard()
                }
                CircuitState.CLOSED -> {
                    hideKeyboard()

                    transactionListSearchLayout.visibility = View.GONE
                    transactionListSearch.visibility = View.VISIBLE
                }
                null -> {}
            }
        })
        // The equality check breaks a loop: setText fires the TextWatcher, which writes
        // searchText. Skipping identical text avoids that rewrite and keeps the cursor where the
        // user left it.
        viewModel.searchQuery.observe(viewLifecycleOwner, { search ->
            if (transactionListSearchEditText.text.toString() != search) {
                transactionListSearchEditText.setText(search)
            }
        })

        transactionListSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val query = editable.toString()
                // Every edit, including ones made by the searchQuery observer, is written to
                // searchText.
                viewModel.searchText.value = query
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })

        transactionListSearchCloseButton.setOnClickListener {
            viewModel.closeSearchLayout()
        }

        transactionListSearch.setOnClickListener {
            viewModel.openSearchLayout()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows while any of refresh, append or prepend is Loading. collectLatest
            // drops unfinished work for an older state when a newer one arrives.
            transactionAdapter.loadStateFlow.collectLatest { loadState ->
                refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading ||
                    loadState.append is LoadState.Loading || loadState.prepend is LoadState.Loading

                // The list counts as empty once both refresh and append have finished and no items
                // are loaded.
                val isEmpty = (loadState.append is LoadState.NotLoading && loadState.refresh is LoadState.NotLoading) &&
                    transactionAdapter.itemCount == 0
                // Example: refresh and append both NotLoading with 0 items gives true; refresh
                // still Loading with 0 items gives false, so no empty state flashes during the
                // first load.
                viewModel.listEmpty.value = isEmpty

                val refreshState = loadState.refresh
                val appendState = loadState.append
                // Only an UnauthorizedException (401/403) leads back to login, and a refresh error
                // takes precedence, so one emission redirects at most once.
                if (refreshState is LoadState.Error && refreshState.error is UnauthorizedException) {
                    // context?.let skips the redirect when the fragment is no longer attached.
                    context?.let { ErrorDialogs.redirectToLogin(it) }
                } else if (appendState is LoadState.Error && appendState.error is UnauthorizedException) {
                    context?.let { ErrorDialogs.redirectToLogin(it) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedTransactions.collectLatest {
                // This submitData overload takes a lifecycle and returns at once, so collectLatest
                // can hand over each new PagingData without waiting.
                transactionAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewModel.selectedTransactionId.observe(viewLifecycleOwner) {
            transactionAdapter.selectedId = it
            // Rebinds every row so the highlight moves to the new id; the adapter has no per-row
            // change tracking for selection.
            transactionAdapter.notifyDataSetChanged()
        }

        // Built once per view; all observers here use viewLifecycleOwner, so they detach when the
        // view is destroyed and are re-added on recreation.
        val navigator = TransactionNavigator(this, context)
        val selectHandler = TransactionSelectHandler(navigator)
        viewModel.selectedTransaction.observe(viewLifecycleOwner, selectHandler::onChanged)

        val updater = EmptyStateUpdater(refreshLayout, errorIcon, errorMessage, this)
        // Each emission of emptyState is passed straight to update, including null, which restores
        // the list.
        viewModel.emptyState.observe(viewLifecycleOwner, updater::update)

        return view
    }
}
