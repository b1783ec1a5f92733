/*
 * Exposes a paged stream of Transaction2 items, plus LiveData for the list's selection and offline
 * state. The constructor stores the services and builds a PageFetcher over
 * TransactionPagingSourceFactory. It then gets or creates a coroutine scope kept under the view
 * model's JOB_KEY tag, and wraps the fetcher's flow in a chain of stages tied to that scope to
 * produce transactions. onStart subscribes to the history manager's selected transaction and
 * position and to the network connection state. It hands each value to a consumer built with this
 * view model, on the main thread.
 */
package com.valvonix.swipesimple.ui.transaction_history.list;

import android.app.Application;

import com.valvonix.swipesimple.service.network_connection.NetworkConnectionService;

import app.main.common.ui.history.TransactionHistoryManager;
import app.main.common.ui.history.list.ConnectionStateOfflineMapper;
import app.main.common.ui.history.list.DeviceOfflineConsumer;
import app.main.common.ui.history.list.SelectedPositionConsumer;
import app.main.common.ui.history.list.SelectedTransactionConsumer;
import app.main.common.ui.history.list.TransactionPagingSourceFactory;
import app.main.common.lib.model.api.entity.response.transaction.Transaction2;
import app.main.common.lib.viewmodel.BaseViewModel;
import app.main.common.lib.viewmodel.SingleLiveEvent;
import app.main.common.service.logging.LoggingService;
import app.main.common.service.merchant.MerchantAccountService;
import app.main.common.service.transaction.TransactionService;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import g.r.e;
import g.r.h_2;
import g.r.i_2;
import androidx.paging.PagingState;
import androidx.paging.PagingSource;
import androidx.paging.PageFetcher;
import androidx.paging.SuspendingPagingSourceFactory;
import g.r.v_2;
import g.r.y;
import g.r.y0;
import g.r.z0;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext;

import q.a.d0;
import q.a.e2.m_2;
import q.a.e2.z;
import kotlinx.coroutines.CoroutineScope;
import q.a.n0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import androidx.paging.rxjava2.RxPagingSource;
import androidx.lifecycle.CloseableCoroutineScope;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/*
 * Manages the paged list of transactions and the current selection.
 */
public final class TransactionHistoryListViewModel extends BaseViewModel {

    public final LoggingService loggingService;

    public final MerchantAccountService merchantAccountService;

    public final NetworkConnectionService networkConnectionService;

    public final TransactionHistoryManager transactionHistoryManager;

    public final TransactionService transactionService;

    public final MutableLiveData<String> selectedTransactionId = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

    public final SingleLiveEvent<Transaction2> transactionClickNavEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> navigateBackEvent = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> isDeviceOffline = new MutableLiveData<>();

    /**
     * Each subscription does its upstream work on the io scheduler and delivers to its consumer on
     * the main thread. Errors go to RxJava's global error handler, because ON_ERROR_MISSING is
     * passed instead of a handler.
     */
    @Override
    public void onStart() {
        addDisposable(() ->
                this.transactionHistoryManager
                        .selectedTransaction
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SelectedTransactionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        );

        addDisposable(() ->
                this.transactionHistoryManager
                        .selectedPosition
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SelectedPositionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        );

        // hide() exposes the connection state without its subject type. startWith follows map, so
        // the false seed skips ConnectionStateOfflineMapper and is delivered first, before any
        // real state arrives.
        addDisposable(() ->
                this.networkConnectionService.networkConnectionState
                        .hide()
                        .map(ConnectionStateOfflineMapper.INSTANCE)
                        .startWith(Boolean.FALSE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceOfflineConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        );
    }

    /*
     * The paged list of transactions
     */
    public final Flow<PagingData<Transaction2>> transactions;

    public TransactionHistoryListViewModel(Application app,
                                              LoggingService loggingService,
                                              MerchantAccountService merchantAccountService,
                                              NetworkConnectionService networkConnectionService,
                                              TransactionHistoryManager transactionHistoryManager,
                                              TransactionService transactionService) {
        super(app);

        // All five services are assigned before the paging factory is built, because the factory
        // is handed this view model while construction is still running.
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.transactionHistoryManager = transactionHistoryManager;
        this.transactionService = transactionService;

        // Pages hold 20 items, with a prefetch distance of 5 and placeholders on. The first load
        // asks for 40, so the list starts with two pages' worth and requests the next 20 once
        // scrolling comes within 5 items of the loaded edge.
        PagingConfig config = new PagingConfig(20, 5, true, 40);
        TransactionPagingSourceFactory pagingSourceFactory = new TransactionPagingSourceFactory(this);
        // The factory is wrapped in y0 if it implements SuspendingPagingSourceFactory and in z0
        // otherwise. The cast to Object lets the instanceof check compile whatever the factory's
        // declared type.
        Function1 pagingSourceLoader = (Object) pagingSourceFactory instanceof SuspendingPagingSourceFactory
                ? new y0(pagingSourceFactory)
                : new z0(pagingSourceFactory, null);
        // A null initial key makes the first load ask the source for its starting page, and no
        // remote mediator is attached.
        Flow pagingDataFlow = new PageFetcher<>(pagingSourceLoader, null, config, null).getFlow();

        // Coroutine scope stored as a tag on the view model and closed when it is cleared
        CoroutineScope scope = (CoroutineScope) b("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        // A scope already stored under JOB_KEY is reused. Otherwise one is made with a
        // SupervisorJob, so one failed child coroutine does not cancel the rest, and it runs on
        // the main immediate dispatcher.
        if (scope == null) {
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            d0 dispatcher = n0.a;
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, MainDispatcherLoader.dispatcher.getImmediate());
            Object closeableScope = new CloseableCoroutineScope(context);
            Object existingScope;
            // The lookup and the put happen under one lock on a_4. If another caller stored a
            // scope first, that scope is kept and the new one is dropped.
            synchronized (a_4) {
                existingScope = a_4.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                if (existingScope == null) {
                    a_4.put("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", closeableScope);
                }
            }
            if (existingScope != null) {
                closeableScope = existingScope;
            }
            // When b_3 is set, the scope is closed straight away, which cancels its job. An
            // IOException from close is rethrown unchecked.
            if (b_3 && closeableScope instanceof Closeable) {
                try {
                    ((Closeable) closeableScope).close();
                } catch (IOException exception) {
                    throw new RuntimeException(exception);
                }
            }
            scope = (CoroutineScope) closeableScope;
        }

        // Cache the paging flow in the view model's scope
        e cachedEventFlow = new e(pagingDataFlow, scope);
        // Each stage's constructor takes the previous stage, so the flows nest in the order
        // written. Moving a line changes which stage wraps which.
        h_2 reduceOperation = new h_2(null);
        Object reduceSeed = y.a;
        v_2 runningReduceFlow = new v_2(cachedEventFlow, reduceOperation, null);
        z reducedFlow = new z<>(runningReduceFlow);
        g.r.f_2 mappedFlow = new g.r.f_2(reducedFlow);
        i_2 onStartAction = new i_2(null, null);
        m_2 onStartFlow = new m_2(onStartAction, mappedFlow);
        g.r.j_2 onCompletionAction = new g.r.j_2(null, null);
        q.a.e2.l_2 onCompletionFlow = new q.a.e2.l_2(onStartFlow, onCompletionAction);
        g.r.g_2 pagingDataMapper = new g.r.g_2(null);
        // The b field of the final stage is what collectors of transactions receive.
        transactions = new g.r.w1.g_2(scope, 1, onCompletionFlow, false, pagingDataMapper, true, 8).b;
    }

    /**
     * Paging source that always returns one empty page with no previous or next key, so paging
     * ends after a single load.
     */
    public final class PagingStateMapper extends RxPagingSource {

        @Override
        public Object getRefreshKey(PagingState state) {
            return null;
        }

        @Override
        public Single loadSingle(PagingSource.LoadParams params) {
            return Single.just(new PagingSource.LoadResult.Page(Collections.emptyList(), null, null));
        }
    }
}
