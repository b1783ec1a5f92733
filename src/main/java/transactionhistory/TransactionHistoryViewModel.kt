/*
 * Holds the state for a transaction history screen, turning Rx streams from the merchant account,
 * selected-transaction and network services into LiveData that the UI observes. MediatorLiveData
 * objects combine three inputs into an empty state: the offline flag, the empty-list flag and the
 * search query. Two inputs give a CircuitState: the offline flag and isCircuitOpen. The search
 * query and the current merchant account together drive a paged flow of filtered transactions,
 * which is rebuilt whenever either one changes. Rx subscriptions made in init are collected in one
 * CompositeDisposable, which onCleared clears after resetting the list manager.
 */
package transactionhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.di.RemoteLogger
import app.merchant.account.MerchantAccountService
import app.samples.ThresholdCounter
import app.inject.ConnectionState
import app.navdrawer.DrawerEventSink
import app.request.OptionalValue
import app.transaction.PaymentType
import app.transaction.TipPromptMode
import app.transaction.TransactionEvent2
import app.transaction.query.FilteredTransactionPager
import app.transaction.query.TransactionRepository
import app.viewmodel.SingleEventLiveData
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import ui.transactions.TransactionDetailEvents
import app.state.CircuitState
import app.state.EmptyState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapLatest

class TransactionHistoryViewModel(
    loggingService: RemoteLogger,
    merchantAccountService: MerchantAccountService,
    networkConnectionService: NetworkConnectionService,
	demoService: ThresholdCounter,
    transactionHistoryListManager: TransactionDetailEvents,
    transactionService: TransactionRepository,
    navDrawerProtocol: DrawerEventSink
) : ViewModel() {

    val logger = loggingService
	val demoService = demoService
    val historyListManager = transactionHistoryListManager
    private val transactionService = transactionService
    private val navDrawer = navDrawerProtocol

    // UI State
    val selectedTransactionId = MutableLiveData<String?>()
    val selectedTransaction = SingleEventLiveData<TransactionInterface>()
    val isDeviceOffline = MutableLiveData<Boolean>()
    val listEmpty = MutableLiveData<Boolean>()
	/**
	 * Set by openSearchLayout and closeSearchLayout, and together with isDeviceOffline it is the
	 * only input to connectionStatus.
	 */
	val isCircuitOpen = MutableLiveData(false)
    val merchantAccount = MutableLiveData<MerchantAccount?>(null)

    // Search State
    val searchText = MutableLiveData("")
    /**
     * This is the same object as searchText, typed as read-only LiveData so observers cannot write
     * to it; emptyState and pagedTransactions both listen to it.
     */
    val searchQuery: LiveData<String> = searchText

	private val disposables = CompositeDisposable()
	
	val connectionStatus: MediatorLiveData<CircuitState> = MediatorLiveData<CircuitState>()
	
	val emptyState = MediatorLiveData<EmptyState>()
	
	init {
		// Each source passes its own new value and reads the other two inputs as they stand, so
		// emptyState is recomputed whenever any one of the three changes; inputs not yet set are
		// null and count as false.
		emptyState.addSource(isDeviceOffline){
			computeEmptyState(emptyState, it, listEmpty.value, !searchQuery.value.isNullOrEmpty())
		}
		emptyState.addSource(listEmpty){
			computeEmptyState(emptyState, isDeviceOffline.value, it, !searchQuery.value.isNullOrEmpty())
		}
		emptyState.addSource(searchQuery){
			computeEmptyState(emptyState, isDeviceOffline.value, listEmpty.value, !it.isNullOrEmpty())
		}
		
		connectionStatus.addSource(isDeviceOffline){
			// Offline outranks the open flag: offline true gives DISABLED whatever isCircuitOpen
			// holds, while offline false with isCircuitOpen true gives OPEN.
			connectionStatus.value = when {
				it == true -> CircuitState.DISABLED
				isCircuitOpen.value == true -> CircuitState.OPEN
				else -> CircuitState.CLOSED
			}
		}
		connectionStatus.addSource(isCircuitOpen){
			connectionStatus.value = when {
				isDeviceOffline.value == true -> CircuitState.DISABLED
				it == true -> CircuitState.OPEN
				else -> CircuitState.CLOSED
			}
		}
		
		// default payment selection for the transaction details
		historyListManager.detailState.onNext(
			OptionalValue(TransactionEvent2.PaymentSelected(PaymentType.CREDIT, TipPromptMode.PROMPT))
		)
		
		// wire up the merchant account service
		merchantAccountService.currentAccountSubject
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// The error callback only logs, and an Rx error ends this subscription, so
					// merchantAccount then keeps its last value.
					merchantAccount.value = it
				},
				{ e -> logger.warn("error fetching merchant account: $e") }
			).also { disposables.add(it) }
		
        historyListManager.selectedTransaction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
				val t = it.value
	            if (t != null) {
		            // A null selection clears only the id, and selectedTransaction keeps its last
		            // event.
		            selectedTransactionId.postValue(t.id)
					selectedTransaction.postValue(t)
	            } else {
		            selectedTransactionId.postValue(null)
	            }
            }.also { disposables.add(it) }
		
		networkConnectionService.connectionState
			.hide()
			.map { connectionState -> connectionState == ConnectionState.NOT_CONNECTED }
			.startWith(false) // treated as online until the first connection state arrives
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				// Every true value, meaning offline, also resets the list manager.
				isDeviceOffline.postValue(it)
				if (it) {
					historyListManager.reset()
				}
			}.also {
				disposables.add(it)
			}
			
    }

    /**
     * Shows the search field in place of the search button.
     */
    fun openSearchLayout() {
        // This drives connectionStatus to OPEN unless the device is offline.
        isCircuitOpen.value = true
    }

    /**
     * Hides the search field and clears the query, so the unfiltered list comes back.
     */
    fun closeSearchLayout() {
        isCircuitOpen.value = false
        // Emptying the query makes pagedTransactions page the unfiltered list and lets emptyState
        // fall back from EMPTY_SEARCH to EMPTY.
        searchText.value = ""
    }

    override fun onCleared() {
        // Resets the list manager before disposing of the Rx subscriptions made in init.
        historyListManager.reset()
		disposables.clear()
    }
	
	// pairs the current search query with the merchant account and pages matching transactions
	@OptIn(ExperimentalCoroutinesApi::class)
	val pagedTransactions = MediatorLiveData<Pair<String, MerchantAccount>>().apply {
		// Nothing is emitted until a merchant account is present; a query typed earlier is not
		// lost, because the account source reads searchQuery's current value when the account
		// arrives.
		addSource(searchQuery){
			merchantAccount.value?.let { merchantAccount ->
				value = Pair(it, merchantAccount)
			}
		}
		addSource(merchantAccount){
			it?.let {merchantAccount ->
				value = Pair(searchQuery.value ?: "", merchantAccount)
			}
		}
	}.asFlow()
		.conflate()
		.flatMapLatest { (query, account) ->
			val pagerConfig = PagingConfig(pageSize = 48, enablePlaceholders = true)
			
			// This is a factory rather than a single instance, because Paging asks for a fresh
			// PagingSource each time the current one is invalidated.
			val pagingSourceFactory = {
				FilteredTransactionPager(transactionService, query, account.merchantAccountId)
			}
			
			// conflate keeps only the newest pair, and flatMapLatest cancels the previous Pager
			// when a new one is built, so only the latest query and account are paged; cachedIn
			// holds the paged data in viewModelScope so that collectors share it.
			Pager(
				config = pagerConfig,
				pagingSourceFactory = pagingSourceFactory
			).flow
		}
		.cachedIn(viewModelScope)
	
	companion object {
		// Offline always wins. Otherwise an empty list picks EMPTY_SEARCH when a search is
		// active and EMPTY when not, and the state is null when neither offline nor empty.
		private fun computeEmptyState(
			emptyState: MediatorLiveData<EmptyState>,
			isDeviceOffline: Boolean?,
			listEmpty: Boolean?,
			isActiveSearch: Boolean?
		) {
			emptyState.value = when {
				isDeviceOffline == true -> EmptyState.OFFLINE
				// For example, online with an empty list and query "abc" gives EMPTY_SEARCH, the
				// same with an empty query gives EMPTY, and a listEmpty that is still null gives
				// null.
				listEmpty == true -> when (isActiveSearch == true) {
					true -> EmptyState.EMPTY_SEARCH
					else -> EmptyState.EMPTY
				}
				else -> null
			}
		}
	}
	
}
