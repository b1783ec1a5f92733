package com.valvonix.swipesimple.ui.main;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.itemcatalog.ui.FunctionAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each offline value to whether deferred transactions wait to be sent. While offline the
 * answer is false without reading the store; once online, the current pending list is read once.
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
        Single pending = this.viewModel.deferredTransactionService.observePendingTransactions().first(Collections.emptyList());
        return new SingleMap<>(pending, new FunctionAdapter(13, HasDeferredTransactions.INSTANCE));
    }
}
