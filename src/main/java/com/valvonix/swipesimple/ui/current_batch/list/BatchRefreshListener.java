package com.valvonix.swipesimple.ui.current_batch.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.currentbatch.BatchLoader;

/**
 * Pull-to-refresh on the current batch list: loads the batch again through BatchLoader. The
 * spinner stops when the load raises refreshEvent.
 */
public final class BatchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CurrentBatchListFragment fragment;

    public BatchRefreshListener(CurrentBatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        CurrentBatchListViewModel viewModel = this.fragment.viewModel;
        viewModel.addDisposable(new BatchLoader(viewModel));
    }
}
