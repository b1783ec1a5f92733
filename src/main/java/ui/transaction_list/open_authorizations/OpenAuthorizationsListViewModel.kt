/*
 * Feeds a list screen of open authorizations by turning Rx streams from the account, connection
 * and selection services into LiveData on the main thread. The current search query and merchant
 * account are joined into one pair, and each new pair replaces the paging stream of transaction
 * ids. Toggle and empty states are recomputed from the offline flag, hasOpenAuthorizations,
 * searchEnabled and the query whenever any of them changes. Every Rx subscription is collected in
 * one CompositeDisposable that onCleared disposes.
 */
package ui.transaction_list.open_authorizations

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
import app.inject.ConnectionState
import app.merchant.account.MerchantAccountService
import app.navdrawer.DrawerEventSink
import app.request.OptionalValue
import app.samples.ThresholdCounter
import app.state.CircuitState
import app.state.EmptyState
import app.transaction.TransactionEvent2
import app.transaction.query.TransactionIdPager
import app.transaction.query.TransactionRepository
import app.viewmodel.SingleEventLiveData
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.flatMapLatest
import ui.transactions.TransactionEvents

/**
 * View model for the list of open authorizations
 */
class OpenAuthorizationsListViewModel constructor(
    val loggingService: RemoteLogger,
    merchantAccountService: MerchantAccountService,
    val navDrawerProtocol: DrawerEventSink,
    networkConnectionService: NetworkConnectionService,
    val openAuthorizationsListManager: TransactionEvents,
    val demoService: ThresholdCounter,
    val transactionService: TransactionRepository
) : ViewModel() {
    /**
     * Maps a connection state to the offline flag, which is true only for NOT_CONNECTED.
     */
    private object NotConnectedPredicate : (ConnectionState) -> Boolean {
        override fun invoke(state: ConnectionState): Boolean {
            return state == ConnectionState.NOT_CONNECTED
        }
    }

    /**
     * Gets a null value whenever detailAction emits a present value.
     */
    val dismissEvent = SingleEventLiveData<Unit?>()
    /**
     * Holds the id of the selected transaction, or null once the selection is empty.
     */
    val selectedTransactionId = MutableLiveData<String?>()
    /**
     * Fires once for each selection, carrying the whole transaction.
     */
    val selectedTransactionEvent = SingleEventLiveData<TransactionInterface>()
    val deviceOffline = MutableLiveData<Boolean>()
    val searchEnabled = MutableLiveData<Boolean>()
    /**
     * Starts false, so toggleState reads CLOSED until it changes, unless the device is offline.
     */
    val hasOpenAuthorizations = MutableLiveData(false)
    val merchantAccount = MutableLiveData<MerchantAccount?>(null)

    /**
     * The only writable query; searchQueryView is the same object behind a read-only type.
     */
    val searchQuery = MutableLiveData("")
    val searchQueryView: LiveData<String> = searchQuery
    val disposables = CompositeDisposable()

    /**
     * DISABLED while offline, whatever hasOpenAuthorizations holds; otherwise OPEN or CLOSED.
     */
    val toggleState = MediatorLiveData<CircuitState?>()
    val emptyState = MediatorLiveData<EmptyState?>()
    /**
     * Gets a value only once a merchant account is known.
     */
    private val queryPairs = MediatorLiveData<Pair<String, MerchantAccount>>()

    /**
     * Offline outranks search: offline gives OFFLINE; otherwise searchEnabled true with query
     * "abc" gives EMPTY_SEARCH, with "" gives EMPTY, and searchEnabled false or unset gives null.
     */
    private fun computeEmptyState(
        emptyState: MutableLiveData<EmptyState?>,
        deviceOffline: Boolean?,
        searchEnabled: Boolean?,
        searching: Boolean?
    ) {
        emptyState.value = when {
            deviceOffline == true -> EmptyState.OFFLINE
            searchEnabled == true -> when {
                searching == true -> EmptyState.EMPTY_SEARCH
                else -> EmptyState.EMPTY
            }
            else -> null
        }
    }

    /**
     * flatMapLatest drops the pager of the previous pair as soon as a new pair arrives, and
     * cachedIn keeps the loaded pages in viewModelScope for later collectors.
     */
    val openAuthorizations =
        queryPairs.asFlow().flatMapLatest {
            // The factory builds a new TransactionIdPager on each invalidation, from the pair's
            // query and its account's id.
            Pager(
                config = PagingConfig(
                    pageSize = 48,
                    enablePlaceholders = true
                ),
                pagingSourceFactory = {
                    TransactionIdPager(
                        transactionService,
                        it.first,
                        it.second.merchantAccountId
                    )
                }
            ).flow
        }.cachedIn(scope = viewModelScope)

    init {
        // Puts the detail state back to Idle before any stream below is subscribed.
        openAuthorizationsListManager.detailState.onNext(OptionalValue<TransactionEvent2>(TransactionEvent2.Idle.INSTANCE))

        // An error is only logged; after it the account stream stops updating merchantAccount.
        merchantAccountService.currentAccountSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                merchantAccount.value = it
            }, {
                this.loggingService.warn("error fetching merchant account: $it")
            })
            .let { d -> disposables.add(d) }

        // A present value posts both its id and the event; an empty value posts only a null id.
        openAuthorizationsListManager.selectedTransaction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event.value?.let { transaction ->
                    selectedTransactionId.postValue(transaction.id)
                    selectedTransactionEvent.postValue(transaction)
                } ?: event.run {
                    selectedTransactionId.postValue(null)
                }

            }
            .let { d -> disposables.add(d) }

        // startWith(false) gives deviceOffline a value before the first connection state arrives;
        // each later state is mapped through NotConnectedPredicate.
        networkConnectionService.connectionState.hide()
            .map(NotConnectedPredicate::invoke)
            .startWith(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isDeviceOffline ->
                this.deviceOffline.value = isDeviceOffline
                // if the device is offline, reset the manager state
                if (isDeviceOffline) openAuthorizationsListManager.reset()
            }.let { disposables.add(it) }

        // Only the presence of a value matters here, not its content.
        openAuthorizationsListManager.detailAction
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event.value?.run {
                    dismissEvent.postValue(null)
                }
            }.let { disposables.add(it) }

        // Both toggle sources apply the same rule, so the result matches whichever input changed
        // last.
        toggleState.addSource(deviceOffline) {
            toggleState.value = when {
                it == true -> CircuitState.DISABLED
                hasOpenAuthorizations.value == true -> CircuitState.OPEN
                else -> CircuitState.CLOSED
            }
        }

        toggleState.addSource(hasOpenAuthorizations) {
            toggleState.value = when {
                deviceOffline.value == true -> CircuitState.DISABLED
                it == true -> CircuitState.OPEN
                else -> CircuitState.CLOSED
            }
        }

        // Each of the three sources below calls computeEmptyState with its own new value and the
        // current values of the other two.
        emptyState.addSource(deviceOffline) {
            computeEmptyState(
                emptyState,
                it,
                searchEnabled.value,
                searchQueryView.value?.isNotEmpty()
            )
        }
        emptyState.addSource(searchEnabled) {
            computeEmptyState(
                emptyState,
                deviceOffline.value,
                it,
                searchQueryView.value?.isNotEmpty()
            )
        }

        emptyState.addSource(searchQueryView) {
            computeEmptyState(
                emptyState,
                deviceOffline.value,
                searchEnabled.value,
                it?.isNotEmpty()
            )
        }

        // Until an account exists, return@query leaves queryPairs untouched, so the query change
        // is dropped.
        queryPairs.addSource(searchQueryView) query@{
            queryPairs.value = (merchantAccount.value ?: return@query).let { account ->
                it to account
            }
        }

        // A null account is skipped and the last pair stays; a missing query counts as "".
        queryPairs.addSource(merchantAccount) {
            it?.let { account ->
                queryPairs.value = searchQueryView.value.orEmpty() to account
            }
        }
    }

    /**
     * Runs the search for the given query again: the current account gets a fresh pager.
     */
    fun searchGroupedAuthorizations(query: String) {
        // Does nothing before an account is known. searchQuery is not updated here, so a later
        // account emission pairs with the older query.
        merchantAccount.value?.let { account ->
            queryPairs.value = query to account
        }
    }

    /**
     * Reposts the current query/account pair, so flatMapLatest starts a fresh pager and the list
     * loads again from the first page.
     */
    fun refreshOpenAuthorizationsList() {
        // Does nothing if no pair has been set yet.
        queryPairs.value?.let { queryPairs.value = it }
    }

    /**
     * Shows the search bar in place of the search button.
     */
    fun openSearch() {
        hasOpenAuthorizations.value = true
    }

    /**
     * Hides the search bar and clears the query, so the unfiltered list comes back.
     */
    fun closeSearch() {
        hasOpenAuthorizations.value = false
        // Through searchQueryView this also emits a new pair with "" and recomputes emptyState.
        searchQuery.value = ""
    }

    override fun onCleared() {
        // Resets the manager and then ends every Rx subscription made in init.
        openAuthorizationsListManager.reset()
        disposables.dispose()
    }
}
