/*
 * Backs the open authorizations list with a paged flow of authorizations plus loading,
 * empty-state, search and error state for the view. The constructor seeds the subjects, reads the
 * demo flag from DemoService once, builds a Pager fed by AuthorizationPagingSourceProvider, and
 * sends the list manager the open-authorizations filter. onCreate subscribes to the manager's data
 * source and error streams, to the network connection state, and to two combined streams. These
 * join network and demo state with either the search text or the empty-filter flag. Each page load
 * reads the current merchant account and search text once, loads the page through
 * PageRequestLoader, maps it and reports the load to AuthorizationsPageLoadHandler.
 */
package com.valvonix.swipesimple.ui.transaction_list.open_authorizations;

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

import kotlinx.coroutines.CoroutineScope;

import io.reactivex.Observable;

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
import kotlin.Unit;

public final class OpenAuthorizationsListViewModel extends base.BaseViewModel {
    public final logging.LoggingService loggingService;
    public final merchant.MerchantAccountService merchantAccountService;
    public final NavDrawerProtocol navDrawerProtocol;
    public final NetworkConnectionService networkConnectionService;
    public final listmanagers.OpenAuthorizationsListManager openAuthorizationsListManager;
    public final demo.DemoService demoService;
    public final transactionservice.TransactionService transactionService;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<Integer> pageIndex;
    public final base.SingleLiveEvent<dialogs.DialogConfig> loadError;
    public final base.SingleLiveEvent<Unit> authorizations;
    public final base.SingleLiveEvent<Throwable> errorEvent;
    public final base.SingleLiveEvent<Unit> refreshedAuthorizations;
    public final BehaviorSubject<Boolean> hasNetwork;
    public final BehaviorSubject<Boolean> isDemoMode;
    public final MutableLiveData<Boolean> showLoading;
    public final MutableLiveData<Boolean> showEmptyState;
    public final MutableLiveData<Boolean> hasSearch;
    public final BehaviorSubject<Boolean> isEmptyFilter;
    public final BehaviorSubject<String> searchText;
    public final Flow pagedAuthorizations;

    public OpenAuthorizationsListViewModel(Application app, logging.LoggingService loggingService, merchant.MerchantAccountService merchantAccountService, NavDrawerProtocol navDrawerProtocol, NetworkConnectionService networkConnectionService, listmanagers.OpenAuthorizationsListManager openAuthorizationsListManager, demo.DemoService demoService, transactionservice.TransactionService transactionService) {
        super(app);
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.navDrawerProtocol = navDrawerProtocol;
        this.networkConnectionService = networkConnectionService;
        this.openAuthorizationsListManager = openAuthorizationsListManager;
        this.demoService = demoService;
        this.transactionService = transactionService;
        this.searchQuery = new MutableLiveData<>();
        this.pageIndex = new MutableLiveData<>();
        this.loadError = new base.SingleLiveEvent<>();
        this.authorizations = new base.SingleLiveEvent<>();
        this.errorEvent = new base.SingleLiveEvent<>();
        this.refreshedAuthorizations = new base.SingleLiveEvent<>();
        // This subject is created without a starting value. Both combined streams in onCreate wait
        // until hasNetwork receives its first value, and nothing reaches SearchStateObserver or
        // ListStateObserver before then.
        this.hasNetwork = BehaviorSubject.create();
        // isDemo() is read once, when the model is built. A later change in DemoService only
        // reaches this subject if something pushes it here.
        this.isDemoMode = BehaviorSubject.createDefault(Boolean.valueOf(demoService.isDemo()));
        this.showLoading = new MutableLiveData<>();
        this.showEmptyState = new MutableLiveData<>();
        this.hasSearch = new MutableLiveData<>();
        // Starts FALSE, so the list-state stream has an empty-filter value from the start.
        this.isEmptyFilter = BehaviorSubject.createDefault(Boolean.FALSE);
        // searchText holds a value from construction on. The search-state stream and each page
        // load therefore never wait on it.
        this.searchText = BehaviorSubject.createDefault("");
        PagingConfig pagerConfig = new PagingConfig();
        AuthorizationPagingSourceProvider pagingSourceProvider = new AuthorizationPagingSourceProvider(this);
        // The null initial key gives the first load a null key, which loadSingle counts as the
        // initial page.
        Pager pager = new Pager<>(pagerConfig, null, pagingSourceProvider);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // cachedIn keeps the loaded pages in viewModelScope and shares them. A collector that
        // attaches again reuses those pages instead of loading anew.
        this.pagedAuthorizations = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);

        // Sent from the constructor, so the filter request goes out before onCreate subscribes to
        // the manager's streams.
        openAuthorizationsListManager.filterRequests.e(new events.Event<>(transaction.TransactionFilter.OpenAuthorizations.INSTANCE));
    }

    @Override // base.BaseViewModel
    public final void onCleared() {
        // Hands cleanup to the list manager when this view model is cleared.
        openAuthorizationsListManager.clear();
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // All streams here work on Schedulers.io() and deliver on AndroidSchedulers.mainThread(), the scheduler the
                // paging source calls mainThread.
                return model.openAuthorizationsListManager.dataSources.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new pagehandlers.FunctionHandler(1, new DataSourcesObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                return model.openAuthorizationsListManager.dataSourceChanges.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new callbacks.FunctionCallback(21, new DataSourceChangeObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // ConnectionStateMapper maps each connection state to a Boolean. startWith makes
                // FALSE the first value ConnectionObserver receives, ahead of any real state.
                return new ObservableMap<>(new ObservableHide<>(model.networkConnectionService.connectionState), new adapters.FunctionAdapter(25, ConnectionStateMapper.INSTANCE)).startWith(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new adapters.FunctionBridge(24, new ConnectionObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // Errors published by the list manager reach ErrorObserver on the main-thread
                // scheduler. Page-load errors do not come this way, because loadSingle turns them
                // into results.
                return model.openAuthorizationsListManager.errors.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new pagehandlers.FunctionHandler(2, new ErrorObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // combineLatest emits once hasNetwork, isDemoMode and searchText all hold a value,
                // and again on each change. Each new search text therefore reaches
                // SearchStateObserver along with the current network and demo flags.
                return Observable.combineLatest(Functions.toFunction(a6.d0_2.o), Flowable.bufferSize(), model.hasNetwork, model.isDemoMode, model.searchText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new callbacks.FunctionCallback(22, new SearchStateObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // This stream shares hasNetwork and isDemoMode with the search-state stream but
                // adds isEmptyFilter. A change to the empty-filter flag updates the list state
                // without involving the search text.
                return Observable.combineLatest(Functions.toFunction(a6.d0_2.o), Flowable.bufferSize(), model.hasNetwork, model.isDemoMode, model.isEmptyFilter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new adapters.FunctionAdapter(26, new ListStateObserver(model)));
            }
        });
    }

    /**
     * Builds each authorization page load as a Single. As an inner class it reads the enclosing
     * model's subjects and services on every load.
     */
    public final class AuthorizationPagingSource extends RxPagingSource {
        @Override
        public final SingleOnErrorReturn loadSingle(LoadParams params) {
            // A page without a key is the first one
            boolean isInitialLoad = params.getKey() == null;
            // For example, the first load after creation or a refresh has a null key and passes
            // true to AuthorizationsPageLoadHandler. A later append with a key passes false.
            OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
            BehaviorSubject<MerchantAccount> merchantAccount = model.merchantAccountService.merchantAccount;
            BehaviorSubject<String> query = model.searchText;
            y_2 pairCombiner = y_2.r0;
            Observable combined = Observable.combineLatest(Functions.toFunction(pairCombiner), Flowable.bufferSize(), merchantAccount, query);
            // firstOrError takes one snapshot of merchant account and search text. The load waits
            // for a merchant account value and fails if the combined stream completes first. A
            // search typed after the load starts does not change this page.
            Single latest = combined.firstOrError();
            PageRequestLoader loader = new PageRequestLoader(model, params);
            adapters.FunctionAdapter loaderFunction = new adapters.FunctionAdapter(23, loader);
            // The request runs on Schedulers.io() and is delivered on the main-thread scheduler before
            // the result mapping.
            Single request = new SingleFlatMap<>(latest, loaderFunction).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            SingleObserveOn observed = new SingleObserveOn<>(request, mainThread);
            LoadResultMapper mapper = new LoadResultMapper(this);
            adapters.FunctionBridge mapperFunction = new adapters.FunctionBridge(22, mapper);
            // Because of observeOn above, LoadResultMapper builds the page result on the
            // main-thread scheduler.
            SingleMap mapped = new SingleMap<>(observed, mapperFunction);
            authhandlers.AuthorizationsPageLoadHandler loadHandler = new authhandlers.AuthorizationsPageLoadHandler(isInitialLoad, model);
            // doFinally is upstream of onErrorReturn, so AuthorizationsPageLoadHandler runs on
            // success, failure or disposal. It receives the initial-load flag computed above.
            SingleDoFinally handled = new SingleDoFinally<>(mapped, loadHandler);
            authhandlers.AuthorizationsLoadErrorMapper errorMapper = new authhandlers.AuthorizationsLoadErrorMapper(0);
            // AuthorizationsLoadErrorMapper turns any error from the steps above into a returned
            // value. The Single handed to Paging ends with a value, never with an error.
            return new SingleOnErrorReturn<>(handled, errorMapper, null);
        }

        @Override
        public final Object getRefreshKey(PagingState state) {
            // A null refresh key makes every refresh start again from the null key, so the first
            // page reloads as an initial load.
            return null;
        }
    }
}
