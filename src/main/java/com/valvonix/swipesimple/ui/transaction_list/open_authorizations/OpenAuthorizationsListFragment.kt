/*
 * Shows a paged list of open authorizations with pull-to-refresh, a search bar that can be opened
 * and closed, sticky headers, and empty or offline placeholders. onCreateView wires the views to
 * LiveData and flows from OpenAuthorizationsListViewModel: the view model's paging flow is
 * submitted to TransactionListAdapter, and the adapter's load states drive the refresh spinner,
 * the view model's searchEnabled flag and a redirect to login. Tapping a row hands the transaction
 * to the list manager. Events from selectedTransactionEvent go to TransactionClickListener, whose
 * onPhone opens a detail activity and whose onTablet does nothing. A pages-updated listener,
 * attached only between onResume and onPause, clears a selection that is no longer among the
 * loaded items.
 */
package com.valvonix.swipesimple.ui.transaction_list.open_authorizations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.content.res.ResourcesCompat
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
import raldavik.StickyHeaderDecoration
import app.ui.common.ErrorDialogs
import app.ui.TabletDispatcher
import auth.UnauthorizedException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.state.CircuitState
import app.state.EmptyState
import ui.transaction_list.open_authorizations.OpenAuthorizationsListViewModel
import ui.transactions.TransactionListAdapter
import ui.transactions.TransactionListClickListener

class OpenAuthorizationsListFragment : BaseFragment() {

    /**
     * Built by the host's factory, so the host must be a BaseActivity; any other host throws
     * ClassCastException on the cast when the view model is first used.
     */
    val viewModel: OpenAuthorizationsListViewModel by viewModels {
        (activity as BaseActivity).viewModelFactory
    }
    /**
     * Assigned in onCreateView, so onResume, onPause and selectionListener depend on onCreateView
     * having run first, which the fragment lifecycle guarantees.
     */
    lateinit var transactionAdapter: TransactionListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // A row tap only hides the keyboard, logs both ids and tells the list manager; navigation
        // happens later, through selectedTransactionEvent.
        val transactionClickListener = object : TransactionListClickListener {
            override fun onTransactionSelected(transaction: TransactionInterface) {
                hideKeyboard()
                viewModel.loggingService.info("Loading authorization details for authorization with ssId: ${transaction.id} and gatewayId: ${transaction.gatewayId}")
                viewModel.openAuthorizationsListManager.selectTransaction(transaction)
            }
        }
        transactionAdapter = TransactionListAdapter(isTablet, transactionClickListener)

        val root = inflater.inflate(R.layout.fragment_open_authorizations_list, container, false)

        val hamburgerButton = root.findViewById<ImageButton>(R.id.authorizations_list_header_hamburger_menu_button)!!
        // The safe cast makes the button do nothing when the host is not the drawer's
        // MainActivity.
        hamburgerButton.setOnClickListener { (requireActivity() as? MainActivity)?.binding?.drawerLayout?.openDrawer(GravityCompat.START) }

        val searchButton = root.findViewById<ImageButton>(R.id.authorizations_list_header_search_button)!!
        // The button starts out visible, and the toggleState observer may hide it again.
        searchButton.visibility = View.VISIBLE

        (root.findViewById<TextView>(R.id.authorizations_list_header_label)!!)
            .text = getString(R.string.lbl_authorization_history)

        val searchLayout: ConstraintLayout =
            root.findViewById(R.id.authorizations_list_item_search_layout)!!
        val searchDismiss: ImageView = root.findViewById(R.id.authorizations_list_search_close_btn)!!
        val searchEditText: EditText =
            root.findViewById(R.id.authorizations_list_search_edit_text)!!
        val errorImage: ImageView = root.findViewById(R.id.authorization_error_icon)!!
        val errorMessage: TextView = root.findViewById(R.id.authorization_error_message)!!

        // The EditText does not restore its own text after recreation; its text comes back through
        // the searchQueryView observer instead.
        searchEditText.isSaveEnabled = false
        // Any editor action, such as the keyboard's search or done key, is consumed (returns true)
        // and runs a grouped search on the current text, while typing alone only updates
        // searchQuery.
        searchEditText.setOnEditorActionListener { _: TextView, _: Int, _: KeyEvent? ->
            val query = searchEditText.text.toString()
            viewModel.searchQuery.value = query
            viewModel.searchGroupedAuthorizations(query)
            true
        }

        val refreshLayout: SwipeRefreshLayout =
            root.findViewById(R.id.authorizations_list_refresh_layout)!!
        refreshLayout.setColorSchemeResources(R.color.valvonix_blue)
        // A swipe asks for a reload, and the load-state collector below clears the spinner once no
        // load is running.
        refreshLayout.setOnRefreshListener {
            viewModel.refreshOpenAuthorizationsList()
        }

        // On dismissal the selection is cleared, and the adapter reloads its data from the start.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            viewModel.openAuthorizationsListManager.selectTransaction(null)
            transactionAdapter.refresh()
        }

        val recyclerView: RecyclerView =
            root.findViewById(R.id.authorizations_list_recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = transactionAdapter

        // The decoration takes its header information from the same adapter that supplies the
        // rows.
        val headerItemDecoration = StickyHeaderDecoration(transactionAdapter)
        recyclerView.addItemDecoration(headerItemDecoration)

        // OPEN shows the search bar and keyboard, CLOSED shows only the search button, and
        // DISABLED hides both; any other value leaves the views unchanged.
        viewModel.toggleState.observe(viewLifecycleOwner) {
            when (it) {
                CircuitState.OPEN -> {
                    searchLayout.visibility = View.VISIBLE
                    searchButton.visibility = View.GONE
                    searchEditText.showKeyboard()
                }
                CircuitState.CLOSED -> {
                    hideKeyboard()
                    searchLayout.visibility = View.GONE
                    searchButton.visibility = View.VISIBLE
                }
                CircuitState.DISABLED -> {
                    hideKeyboard()
                    searchLayout.visibility = View.GONE
                    searchButton.visibility = View.GONE
                }
                else -> {}
            }
        }

        viewModel.searchQueryView.observe(viewLifecycleOwner) {
            // Without this check, echoing the same text would reset the cursor and fire the
            // TextWatcher, which would write the unchanged value back into searchQuery.
            if (searchEditText.text.toString() != it) {
                searchEditText.setText(it)
            }
        }

        // Every edit mirrors the text into searchQuery, but the search itself runs only on an
        // editor action.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                viewModel.searchQuery.value = query
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        searchDismiss.setOnClickListener {
            viewModel.closeSearch()
        }

        searchButton.setOnClickListener {
            viewModel.openSearch()
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest drops work for a load state that has already been replaced.
        viewLifecycleOwner.lifecycleScope.launch {
            transactionAdapter.loadStateFlow.collectLatest {
                // The spinner stays on while any of the three loads is in progress.
                refreshLayout.isRefreshing =
                    it.refresh is LoadState.Loading ||
                            it.append is LoadState.Loading ||
                            it.prepend is LoadState.Loading

                // For example, refresh and append both NotLoading with 0 items gives true; with 5
                // items, or while append is Loading, it gives false.
                viewModel.searchEnabled.value =
                    (it.append is LoadState.NotLoading &&
                            it.refresh is LoadState.NotLoading) &&
                            transactionAdapter.itemCount == 0

                // Only an UnauthorizedException (401/403) leads back to login. Refresh is checked
                // first, so when refresh and append both fail, login is started once.
                if (it.refresh is LoadState.Error && (it.refresh as LoadState.Error).error is UnauthorizedException) {
                    (context)?.let { c: Context ->
                        ErrorDialogs.redirectToLogin(c)
                    }
                } else if (it.append is LoadState.Error && (it.append as LoadState.Error).error is UnauthorizedException) {
                    (context)?.let { c: Context ->
                        ErrorDialogs.redirectToLogin(c)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submission when newer PagingData arrives, so only
            // the latest list is shown.
            viewModel.openAuthorizations.collectLatest {
                transactionAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        viewModel.selectedTransactionId.observe(viewLifecycleOwner) {
            transactionAdapter.selectedId = it
            // notifyDataSetChanged rebinds every row, so both the old and the new selection
            // redraw.
            transactionAdapter.notifyDataSetChanged()
        }

        // The dispatcher keeps the context captured here, while onPhone reads the fragment's
        // current context.
        viewModel.selectedTransactionEvent.observe(
            viewLifecycleOwner,
            TransactionSelectHandler(TransactionClickListener(context))
        )

        viewModel.emptyState.observe(
            viewLifecycleOwner,
            EmptyStateRenderer(
                refreshLayout, errorImage, errorMessage,
                this
            )
        )

        return root
    }

    // Clears the selection once the selected transaction is no longer in the list.
    private val selectionListener = {
        val selectedTransaction =
            transactionAdapter.snapshot().items.find { it.id == viewModel.selectedTransactionId.value }

        if (selectedTransaction == null) {
            // If selectedTransactionId is null, find looks for an item whose id equals null, so a
            // null selection is normally set again on each page update.
            viewModel.openAuthorizationsListManager.selectTransaction(null)
        }

        Unit
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused, so page updates that arrive in the background cannot clear the
        // selection.
        transactionAdapter.removeOnPagesUpdatedListener(selectionListener)
    }

    override fun onResume() {
        super.onResume()
        // Attached again on resume, so the first page update after returning re-checks the
        // selection.
        transactionAdapter.addOnPagesUpdatedListener(selectionListener)
    }

    /**
     * Inner class, so it can reach the fragment's view model, strings and startActivity.
     */
    inner class TransactionClickListener(
        context: Context?
    ) : TabletDispatcher<TransactionInterface>(context) {

        override fun onTablet(item: TransactionInterface) {
            // no-op
        }

        override fun onPhone(item: TransactionInterface) {
            val context = this@OpenAuthorizationsListFragment.context
            // The title is the demo-mode label while the demo service is active, and an empty
            // string otherwise.
            val demoTitle = (if (viewModel.demoService.isActive()) R.string.lbl_demo_mode else null)
                ?.let { getString(it) } ?: ""
            val intent = Intent(context, TransactionListDetailActivity::class.java)
            // The toolbar title extra carries the item's groupId, not its id.
            intent.putExtra("_toolbar_title_extra_", item.groupId)
            intent.putExtra("_toolbar_demo_title", demoTitle)
            startActivity(intent)
        }
    }

    /**
     * Lets the click listener act as a LiveData observer by forwarding each emitted transaction to
     * dispatch.
     */
    internal class TransactionSelectHandler(
        private val clickListener: TransactionClickListener
    ) : (TransactionInterface) -> Unit {
        override fun invoke(p1: TransactionInterface) {
            clickListener.dispatch(p1)
        }
    }

    internal class EmptyStateRenderer(
        private val refreshLayout: SwipeRefreshLayout,
        private val imageView: ImageView,
        private val textView: TextView,
        private val fragment: OpenAuthorizationsListFragment
    ) : (EmptyState?) -> Unit {
        /**
         * The list is visible only when there is no empty state; any non-null state hides it.
         */
        override fun invoke(state: EmptyState?) {
            refreshLayout.visibility =

                if (state == null) View.VISIBLE else View.GONE

            // For a non-null state outside these three values, the list, icon and message are all
            // hidden.
            val show = state == EmptyState.OFFLINE || state == EmptyState.EMPTY_SEARCH || state == EmptyState.EMPTY

            imageView.visibility = if (show) View.VISIBLE else View.GONE
            textView.visibility = if (show) View.VISIBLE else View.GONE

            when (state) {
                EmptyState.OFFLINE -> {
                    imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            fragment.resources, R.drawable.ic_transaction_history_offline, null
                        )
                    )
                    textView.setText(R.string.lbl_open_authorizations_list_offline_message)
                }
                // EMPTY_SEARCH and EMPTY use the same icon and differ only in the message.
                EmptyState.EMPTY_SEARCH -> {
                    imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            fragment.resources, R.drawable.ic_no_authorizations, null
                        )
                    )
                    textView.setText(R.string.lbl_no_authorizations_for_search_message)
                }
                EmptyState.EMPTY -> {
                    imageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            fragment.resources, R.drawable.ic_no_authorizations, null
                        )
                    )
                    textView.setText(R.string.lbl_no_authorizations_message)
                }
                else -> {}
            }
        }
    }
}
