/*
 * Backs the transaction history list: it builds a paged flow of transactions and keeps loading,
 * empty-state, network, refresh and error state for the view. The constructor seeds the subjects,
 * builds a Pager fed by TransactionPagingSourceProvider, and sends the list manager a filter
 * request for credit transactions. onCreate subscribes to the manager's data source streams, the
 * network connection state, the refresh flag and a combined list-state stream. Each page load
 * reads the current merchant account and search text once, fetches the page through
 * PageRequestLoader, maps the result and reports the load to HistoryPageLoadHandler.
 */
package com.valvonix.swipesimple.ui.transaction_list.history_list;

import a6.y_2;

import androidx.paging.CachedPagingDataKt;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import androidx.paging.Pager;
import androidx.paging.PagingSource.LoadParams;
import androidx.paging.PagingState;
import androidx.paging.PagingConfig;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import navigation.NavDrawerProtocol;

import transaction.PaymentType;

import kotlinx.coroutines.CoroutineScope;

import io.reactivex.Observable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.rxjava2.RxPagingSource;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public final class TransactionHistoryListViewModel extends base.BaseViewModel {
    public final logging.LoggingService loggingService;
    public final merchant.MerchantAccountService merchantAccountService;
    public final NetworkConnectionService networkConnectionService;
    public final demo.DemoService demoService;
    public final listmanagers.TransactionHistoryListManager transactionHistoryListManager;
    public final transactionservice.TransactionService transactionService;
    public final NavDrawerProtocol navDrawerProtocol;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<Integer> pageIndex;
    public final base.SingleLiveEvent<dialogs.DialogConfig> transactionsError;
    public final base.SingleLiveEvent<Unit> transactionItems;
    public final BehaviorSubject<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> showEmptyState;
    public final BehaviorSubject<Boolean> hasNetwork;
    public final base.SingleLiveEvent<Throwable> errorEvent;
    public final MutableLiveData<Boolean> showLoading;
    public final BehaviorSubject<Boolean> hasMerchant;
    public final BehaviorSubject<String> searchText;
    public final Flow pagedTransactions;

    public TransactionHistoryListViewModel(Application app, logging.LoggingService loggingService, merchant.MerchantAccountService merchantAccountService, NetworkConnectionService networkConnectionService, demo.DemoService demoService, listmanagers.TransactionHistoryListManager transactionHistoryListManager, transactionservice.TransactionService transactionService, NavDrawerProtocol navDrawerProtocol) {
        super(app);
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.demoService = demoService;
        this.transactionHistoryListManager = transactionHistoryListManager;
        this.transactionService = transactionService;
        this.navDrawerProtocol = navDrawerProtocol;
        this.searchQuery = new MutableLiveData<>();
        this.pageIndex = new MutableLiveData<>();
        this.transactionsError = new base.SingleLiveEvent<>();
        this.transactionItems = new base.SingleLiveEvent<>();
        // This subject is created without a starting value. The combined list-state stream in
        // onCreate therefore emits nothing until a value is pushed here.
        this.isRefreshing = BehaviorSubject.create();
        this.showEmptyState = new MutableLiveData<>();
        // A BehaviorSubject replays its latest value to each new subscriber. Starting at TRUE lets
        // the combined list-state stream treat the network as present before any real value
        // arrives.
        this.hasNetwork = BehaviorSubject.createDefault(Boolean.TRUE);
        this.errorEvent = new base.SingleLiveEvent<>();
        this.showLoading = new MutableLiveData<>();
        // Starts FALSE, so until a value is pushed here the list-state stream sees no merchant.
        this.hasMerchant = BehaviorSubject.createDefault(Boolean.FALSE);
        // searchText holds a value from construction on, so the combination in loadSingle never
        // waits on it, only on the merchant account.
        this.searchText = BehaviorSubject.createDefault("");
        PagingConfig pagerConfig = new PagingConfig();
        TransactionPagingSourceProvider pagingSourceProvider = new TransactionPagingSourceProvider(this);
        // The null initial key means the first load arrives with a null key, and loadSingle treats
        // that as the initial page.
        Pager pager = new Pager<>(pagerConfig, null, pagingSourceProvider);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // cachedIn shares the paging flow and keeps the loaded pages in viewModelScope. A
        // collector that attaches again, such as after a configuration change, gets the cached
        // pages instead of starting a new load.
        this.pagedTransactions = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);

        // The request is sent from the constructor, so it goes out before onCreate subscribes to
        // the manager's data source streams. It is wrapped in an Event.
        transactionHistoryListManager.filterRequests.e(new events.Event<>(new transaction.TransactionFilter.ByType(PaymentType.CREDIT, transaction.PromptOption.PROMPT)));
    }

    @Override // base.BaseViewModel
    public final void onCleared() {
        // Hands cleanup to the list manager when this view model is cleared.
        transactionHistoryListManager.clear();
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // Every stream here does its work on Schedulers.io() and is delivered on AndroidSchedulers.mainThread(), the
                // scheduler the paging source calls mainThread. Observers therefore update view
                // state on one scheduler.
                return model.transactionHistoryListManager.dataSources.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new callbacks.FunctionCallback(19, new DataSourcesObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                return model.transactionHistoryListManager.dataSourceChanges.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new adapters.FunctionAdapter(21, new DataSourceChangeObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // ConnectionStateMapper turns each connection state into a Boolean. startWith puts
                // FALSE first, so ConnectionObserver receives FALSE before the first real state.
                return new ObservableMap<>(new ObservableHide<>(model.networkConnectionService.connectionState), new adapters.FunctionBridge(21, ConnectionStateMapper.INSTANCE)).startWith(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new pagehandlers.FunctionHandler(0, new ConnectionObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                return model.isRefreshing.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new callbacks.FunctionCallback(20, new RefreshingObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // combineLatest emits only after each of isRefreshing, hasNetwork and hasMerchant
                // has a value, and again whenever any of them changes. isRefreshing has no
                // default, so nothing reaches ListStateObserver until it is first set.
                return Observable.combineLatest(Functions.toFunction(a6.d0_2.o), Flowable.bufferSize(), model.isRefreshing, model.hasNetwork, model.hasMerchant).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new adapters.FunctionAdapter(22, new ListStateObserver(model)));
            }
        });
    }

    /**
     * Builds each page load as a Single. As an inner class it reads the enclosing model's subjects
     * and services for every load.
     */
    public final class TransactionPagingSource extends RxPagingSource {
        @Override
        public final SingleOnErrorReturn loadSingle(LoadParams params) {
            // A page without a key is the first one
            boolean isInitialLoad = params.getKey() == null;
            // For example, the first load after creation or after a refresh has a null key and
            // passes true to the load handler. An append carrying a key passes false.
            TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
            BehaviorSubject<MerchantAccount> merchantAccount = model.merchantAccountService.merchantAccount;
            BehaviorSubject<String> query = model.searchText;
            y_2 pairCombiner = y_2.r0;
            Observable combined = Observable.combineLatest(Functions.toFunction(pairCombiner), Flowable.bufferSize(), merchantAccount, query);
            // firstOrError takes a single snapshot of the merchant account and search text. The
            // load waits until the merchant account has a value, and it fails if the combined
            // stream completes before emitting. A search change after the load starts does not
            // alter this page.
            Single latest = combined.firstOrError();
            PageRequestLoader loader = new PageRequestLoader(model, params);
            adapters.FunctionBridge loaderFunction = new adapters.FunctionBridge(19, loader);
            // The request runs on Schedulers.io() and is handed back to the main-thread scheduler before
            // the result mapping.
            Single request = new SingleFlatMap<>(latest, loaderFunction).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            SingleObserveOn observed = new SingleObserveOn<>(request, mainThread);
            LoadResultMapper mapper = new LoadResultMapper(this);
            mappers.FunctionMapper mapperFunction = new mappers.FunctionMapper(28, mapper);
            // The mapping runs after observeOn, so LoadResultMapper builds the page result on the
            // main-thread scheduler.
            SingleMap mapped = new SingleMap<>(observed, mapperFunction);
            pagehandlers.HistoryPageLoadHandler loadHandler = new pagehandlers.HistoryPageLoadHandler(isInitialLoad, model);
            // doFinally sits upstream of onErrorReturn, so HistoryPageLoadHandler runs once the
            // load succeeds, fails or is disposed. It gets the initial-load flag computed above.
            SingleDoFinally handled = new SingleDoFinally<>(mapped, loadHandler);
            pagingerrors.LoadErrorMapper errorMapper = new pagingerrors.LoadErrorMapper(5);
            // Any error from the earlier steps, including a failed lookup, loader or mapper, is
            // turned into a returned value by LoadErrorMapper. The Single given to Paging
            // therefore ends with a value instead of an error.
            return new SingleOnErrorReturn<>(handled, errorMapper, null);
        }

        @Override
        public final Object getRefreshKey(PagingState state) {
            // With a null refresh key every refresh restarts at the null key. The refreshed list
            // begins at the first page again and counts as an initial load.
            return null;
        }
    }
}
