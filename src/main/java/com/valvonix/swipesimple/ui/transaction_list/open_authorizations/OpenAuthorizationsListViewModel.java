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
import androidx.paging.SuspendingPagingSourceFactory;
import e4.v1_2;
import e4.w1_2;
import androidx.paging.PagingConfig;

import ik.w_2;

import jk.p_2;
import jk.r_2;
import jk.s_2;

import navigation.NavDrawerProtocol;

import kotlinx.coroutines.CoroutineScope;

import vj.n_2;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.rxjava2.RxPagingSource;
import kotlin.jvm.functions.Function0;

/**
 * Backs the open authorizations list. It has the same paging setup as the history list, plus a
 * manager error stream, a search state stream and a demo mode flag.
 */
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
    public final base.SingleLiveEvent<xk.m_2> authorizations;
    public final base.SingleLiveEvent<Throwable> errorEvent;
    public final base.SingleLiveEvent<xk.m_2> refreshedAuthorizations;
    public final tk.a_2<Boolean> hasNetwork;
    public final tk.a_2<Boolean> isDemoMode;
    public final MutableLiveData<Boolean> showLoading;
    public final MutableLiveData<Boolean> showEmptyState;
    public final MutableLiveData<Boolean> hasSearch;
    public final tk.a_2<Boolean> isEmptyFilter;
    public final tk.a_2<String> searchText;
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
        this.hasNetwork = new tk.a_2<>();
        this.isDemoMode = tk.a_2.u(Boolean.TRUE);
        this.showLoading = new MutableLiveData<>();
        this.showEmptyState = new MutableLiveData<>();
        this.hasSearch = new MutableLiveData<>();
        this.isEmptyFilter = tk.a_2.u(Boolean.FALSE);
        this.searchText = tk.a_2.u("");
        // The paging source reads searchText and the merchant account, so both must be assigned
        // before the pager is built here.
        PagingConfig pagerConfig = new PagingConfig();
        AuthorizationPagingSourceProvider pagingSourceProvider = new AuthorizationPagingSourceProvider(this);
        // The pager wraps the provider differently depending on whether it already is a suspending factory
        Pager pager = new Pager<>((Object) pagingSourceProvider instanceof SuspendingPagingSourceFactory ? new v1_2(pagingSourceProvider) : new w1_2(pagingSourceProvider, null), null, pagerConfig);
        CoroutineScope scope = a2.a_2.u(this);
        // The paged stream is tied to this view model's scope.
        this.pagedAuthorizations = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);

        // The initial filter selects open authorizations. It is sent from the constructor, so it
        // is issued before onCreate subscribes to the manager's streams.
        openAuthorizationsListManager.filterRequests.e(new events.Event<>(transaction.TransactionFilter.OpenAuthorizations.INSTANCE));
    }

    @Override // base.BaseViewModel
    public final void onCleared() {
        // Clears the shared list manager when this view model is cleared. The next instance sends
        // its filter again.
        openAuthorizationsListManager.clear();
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // All streams here work on sk.a_2.c and deliver on wj.a_2.a(), the scheduler the
                // paging source calls mainThread.
                return model.openAuthorizationsListManager.dataSources.s(sk.a_2.c).n(wj.a_2.a()).q(new pagehandlers.FunctionHandler(1, new DataSourcesObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                return model.openAuthorizationsListManager.dataSourceChanges.s(sk.a_2.c).n(wj.a_2.a()).q(new callbacks.FunctionCallback(21, new DataSourceChangeObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // The connection state is mapped to a flag by ConnectionStateMapper before it
                // updates the network state.
                return new w_2<>(new ik.g_2<>(model.networkConnectionService.connectionState), new adapters.FunctionAdapter(25, ConnectionStateMapper.INSTANCE)).p(Boolean.FALSE).s(sk.a_2.c).n(wj.a_2.a()).q(new adapters.FunctionBridge(24, new ConnectionObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // Unlike the history list, this view model also consumes the manager's errors
                // stream.
                return model.openAuthorizationsListManager.errors.s(sk.a_2.c).n(wj.a_2.a()).q(new pagehandlers.FunctionHandler(2, new ErrorObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // Search state depends on network, demo mode and search text. A change in any one
                // of them re-runs the observer.
                return n_2.f(new bk.a_2.b_2<>(a6.d0_2.o), vj.g_2.a, model.hasNetwork, model.isDemoMode, model.searchText).s(sk.a_2.c).n(wj.a_2.a()).q(new callbacks.FunctionCallback(22, new SearchStateObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
                // List state shares network and demo mode with the search state, but uses
                // isEmptyFilter instead of the search text.
                return n_2.f(new bk.a_2.b_2<>(a6.d0_2.o), vj.g_2.a, model.hasNetwork, model.isDemoMode, model.isEmptyFilter).s(sk.a_2.c).n(wj.a_2.a()).q(new adapters.FunctionAdapter(26, new ListStateObserver(model)));
            }
        });
    }

    /**
     * Each load pairs the current merchant account with the search text and requests a page. The
     * result is mapped and errors go through AuthorizationsLoadErrorMapper.
     */
    public final class AuthorizationPagingSource extends RxPagingSource {
        @Override
        public final s_2 loadSingle(LoadParams params) {
            // A page without a key is the first one
            boolean isInitialLoad = params.getKey() == null;
            OpenAuthorizationsListViewModel model = OpenAuthorizationsListViewModel.this;
            tk.a_2<MerchantAccount> merchantAccount = model.merchantAccountService.merchantAccount;
            tk.a_2<String> query = model.searchText;
            y_2 pairCombiner = y_2.r0;
            // The merchant account and the search text are combined, so one request carries both
            // values.
            n_2 combined = n_2.f(new bk.a_2.a_3<>(pairCombiner), vj.g_2.a, merchantAccount, query);
            vj.t_2 latest = combined.i();
            PageRequestLoader loader = new PageRequestLoader(model, params);
            adapters.FunctionAdapter loaderFunction = new adapters.FunctionAdapter(23, loader);
            // The request runs on sk.a_2.c and is delivered on the main-thread scheduler before
            // the result mapping.
            jk.u_2 request = new jk.k_2<>(latest, loaderFunction).o(sk.a_2.c);
            wj.b_2 mainThread = wj.a_2.a();
            r_2 observed = new r_2<>(request, mainThread);
            LoadResultMapper mapper = new LoadResultMapper(this);
            adapters.FunctionBridge mapperFunction = new adapters.FunctionBridge(22, mapper);
            p_2 mapped = new p_2<>(observed, mapperFunction);
            // isInitialLoad lets the handler treat the first page differently from later pages.
            authhandlers.AuthorizationsPageLoadHandler loadHandler = new authhandlers.AuthorizationsPageLoadHandler(isInitialLoad, model);
            jk.f_2 handled = new jk.f_2<>(mapped, loadHandler);
            authhandlers.AuthorizationsLoadErrorMapper errorMapper = new authhandlers.AuthorizationsLoadErrorMapper(0);
            return new s_2<>(handled, errorMapper, null);
        }

        @Override
        public final Object getRefreshKey(PagingState state) {
            return null;
        }
    }
}
