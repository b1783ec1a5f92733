/*
 * Drives the view state from the offline flag emitted by the connection subscription, and starts a
 * batch load each time the device comes back online.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import app.currentbatch.BatchLoader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OfflineStateHandler extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    public OfflineStateHandler(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean isOffline = (Boolean) obj;
        if (isOffline.booleanValue()) {
            this.viewModel.viewState.postValue(CurrentBatchListViewModel.ViewState.DEVICE_OFFLINE);
        } else {
            this.viewModel.viewState.postValue(CurrentBatchListViewModel.ViewState.LOADING);
            // Every switch to online registers a new BatchLoader with addDisposable; duplicate
            // online emissions are already dropped upstream by distinctUntilChanged.
            this.viewModel.addDisposable(new BatchLoader(this.viewModel));
        }
        return Unit.INSTANCE;
    }
}
