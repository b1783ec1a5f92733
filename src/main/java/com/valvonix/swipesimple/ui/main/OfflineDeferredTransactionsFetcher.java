package com.valvonix.swipesimple.ui.main;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.deferred.DeferredTransactionManager;
import app.deferred.ExpiredTransactionFilter;
import app.deferred.UnsentTransactionFilter;
import app.itemcatalog.ui.FunctionAdapter;
import app.transactions.DeferredTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each offline value to whether deferred transactions are due to be sent. While offline the
 * answer is false without reading the store; once online, the store is read once: the records that
 * will not be retried (UnsentTransactionFilter) are queued for upload, and the answer is whether
 * ExpiredTransactionFilter keeps any.
 */
public final class OfflineDeferredTransactionsFetcher extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public OfflineDeferredTransactionsFetcher(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isOffline = (Boolean) obj;
        if (isOffline.booleanValue()) {
            return Single.just(Boolean.FALSE);
        }
        DeferredTransactionManager manager = this.viewModel.deferredTransactionService;
        Single pending = manager.dao.observeAll().first(Collections.emptyList()).map(stored -> {
            for (Object unsent : (List) new UnsentTransactionFilter(manager).invoke(stored)) {
                manager.enqueueUpload((DeferredTransaction) unsent);
            }
            return new ExpiredTransactionFilter(manager).invoke(stored);
        });
        return new SingleMap<>(pending, new FunctionAdapter(13, HasDeferredTransactions.INSTANCE));
    }
}
