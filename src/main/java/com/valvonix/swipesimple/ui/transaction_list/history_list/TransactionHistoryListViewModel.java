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
import androidx.paging.SuspendingPagingSourceFactory;
import e4.v1_2;
import e4.w1_2;
import androidx.paging.PagingConfig;

import ik.w_2;

import jk.p_2;
import jk.r_2;
import jk.s_2;

import navigation.NavDrawerProtocol;

import transaction.PaymentType;

import kotlinx.coroutines.CoroutineScope;

import vj.n_2;

import xk.m_2;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.rxjava2.RxPagingSource;
import kotlin.jvm.functions.Function0;

/**
 * Backs the transaction history list. Paged transactions come from the pager below, and the list
 * manager's streams drive the loading, empty, network and merchant state.
 */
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
    public final base.SingleLiveEvent<m_2> transactionItems;
    public final tk.a_2<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> showEmptyState;
    public final tk.a_2<Boolean> hasNetwork;
    public final base.SingleLiveEvent<Throwable> errorEvent;
    public final MutableLiveData<Boolean> showLoading;
    public final tk.a_2<Boolean> hasMerchant;
    public final tk.a_2<String> searchText;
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
        this.isRefreshing = new tk.a_2<>();
        this.showEmptyState = new MutableLiveData<>();
        this.hasNetwork = tk.a_2.u(Boolean.TRUE);
        this.errorEvent = new base.SingleLiveEvent<>();
        this.showLoading = new MutableLiveData<>();
        this.hasMerchant = tk.a_2.u(Boolean.FALSE);
        this.searchText = tk.a_2.u("");
        // The pager is built in the constructor. The paging source reads searchText and the
        // merchant account, so both fields must be assigned above this point.
        PagingConfig pagerConfig = new PagingConfig();
        TransactionPagingSourceProvider pagingSourceProvider = new TransactionPagingSourceProvider(this);
        // The pager wraps the provider differently depending on whether it already is a suspending factory
        Pager pager = new Pager<>((Object) pagingSourceProvider instanceof SuspendingPagingSourceFactory ? new v1_2(pagingSourceProvider) : new w1_2(pagingSourceProvider, null), null, pagerConfig);
        CoroutineScope scope = a2.a_2.u(this);
        // The paged stream lives in this view model's scope, so it follows the view model's
        // lifetime rather than a screen's.
        this.pagedTransactions = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);

        // The initial filter is credit payments with the prompt option. It is sent from the
        // constructor, so it is issued before onCreate subscribes to the manager's streams.
        transactionHistoryListManager.filterRequests.e(new events.Event<>(new transaction.TransactionFilter.ByType(PaymentType.CREDIT, transaction.PromptOption.PROMPT)));
    }

    @Override // base.BaseViewModel
    public final void onCleared() {
        // Clears the shared list manager along with this view model. Each new instance sends its
        // own filter request again.
        transactionHistoryListManager.clear();
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // Every stream here does its work on sk.a_2.c and is delivered on wj.a_2.a(), the
                // scheduler the paging source calls mainThread. Observers therefore update view
                // state on one scheduler.
                return model.transactionHistoryListManager.dataSources.s(sk.a_2.c).n(wj.a_2.a()).q(new callbacks.FunctionCallback(19, new DataSourcesObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                return model.transactionHistoryListManager.dataSourceChanges.s(sk.a_2.c).n(wj.a_2.a()).q(new adapters.FunctionAdapter(21, new DataSourceChangeObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // The connection state is mapped to a flag by ConnectionStateMapper before it
                // reaches the observer.
                return new w_2<>(new ik.g_2<>(model.networkConnectionService.connectionState), new adapters.FunctionBridge(21, ConnectionStateMapper.INSTANCE)).p(Boolean.FALSE).s(sk.a_2.c).n(wj.a_2.a()).q(new pagehandlers.FunctionHandler(0, new ConnectionObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                return model.isRefreshing.s(sk.a_2.c).n(wj.a_2.a()).q(new callbacks.FunctionCallback(20, new RefreshingObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
                // The list state is recomputed whenever any of refreshing, network or merchant
                // changes. All three feed one observer, so they must stay in this combined call.
                return n_2.f(new bk.a_2.b_2<>(a6.d0_2.o), vj.g_2.a, model.isRefreshing, model.hasNetwork, model.hasMerchant).s(sk.a_2.c).n(wj.a_2.a()).q(new adapters.FunctionAdapter(22, new ListStateObserver(model)));
            }
        });
    }

    /**
     * Each load pairs the current merchant account with the search text and requests a page for
     * the given params. It then maps the result and routes errors through LoadErrorMapper.
     */
    public final class TransactionPagingSource extends RxPagingSource {
        @Override
        public final s_2 loadSingle(LoadParams params) {
            // A page without a key is the first one
            boolean isInitialLoad = params.getKey() == null;
            TransactionHistoryListViewModel model = TransactionHistoryListViewModel.this;
            tk.a_2<MerchantAccount> merchantAccount = model.merchantAccountService.merchantAccount;
            tk.a_2<String> query = model.searchText;
            y_2 pairCombiner = y_2.r0;
            // The merchant account and the search text are combined, so a page request always
            // carries both values together.
            n_2 combined = n_2.f(new bk.a_2.a_3<>(pairCombiner), vj.g_2.a, merchantAccount, query);
            vj.t_2 latest = combined.i();
            PageRequestLoader loader = new PageRequestLoader(model, params);
            adapters.FunctionBridge loaderFunction = new adapters.FunctionBridge(19, loader);
            // The request runs on sk.a_2.c and is handed back to the main-thread scheduler before
            // the result mapping.
            jk.u_2 request = new jk.k_2<>(latest, loaderFunction).o(sk.a_2.c);
            wj.b_2 mainThread = wj.a_2.a();
            r_2 observed = new r_2<>(request, mainThread);
            LoadResultMapper mapper = new LoadResultMapper(this);
            mappers.FunctionMapper mapperFunction = new mappers.FunctionMapper(28, mapper);
            p_2 mapped = new p_2<>(observed, mapperFunction);
            // isInitialLoad is passed through, so the handler can tell the first page from later
            // pages.
            pagehandlers.HistoryPageLoadHandler loadHandler = new pagehandlers.HistoryPageLoadHandler(isInitialLoad, model);
            jk.f_2 handled = new jk.f_2<>(mapped, loadHandler);
            pagingerrors.LoadErrorMapper errorMapper = new pagingerrors.LoadErrorMapper(5);
            return new s_2<>(handled, errorMapper, null);
        }

        @Override
        public final Object getRefreshKey(PagingState state) {
            return null;
        }
    }
}
