/*
 * Maps the list screen's view state onto four layouts, so the layout that matches is shown and the
 * rest are removed from layout.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStateVisibilityBinder extends Lambda implements Function1 {
    public final ConstraintLayout loadingLayout;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout offlineLayout;

    @Override
    public Object invoke(Object value) {
        CurrentBatchListViewModel.ViewState viewState = (CurrentBatchListViewModel.ViewState) value;
        // 0 and 8 are View.VISIBLE and View.GONE. Each layout is compared against its own state,
        // so LOADING shows only the loading layout, and a state that matches none of the four
        // hides all of them.
        int loadingVisibility = viewState == CurrentBatchListViewModel.ViewState.LOADING
                ? 0
                : 8;

        this.loadingLayout.setVisibility(loadingVisibility);

        int summaryVisibility = viewState == CurrentBatchListViewModel.ViewState.BATCH_SUMMARY
                ? 0
                : 8;

        this.summaryLayout.setVisibility(summaryVisibility);

        int emptyVisibility = viewState == CurrentBatchListViewModel.ViewState.BATCH_EMPTY
                ? 0
                : 8;

        this.emptyLayout.setVisibility(emptyVisibility);

        int offlineVisibility = viewState == CurrentBatchListViewModel.ViewState.DEVICE_OFFLINE
                ? 0
                : 8;

        this.offlineLayout.setVisibility(offlineVisibility);

        return Unit.INSTANCE;
    }

    public ViewStateVisibilityBinder(ConstraintLayout loadingLayout, ConstraintLayout summaryLayout, ConstraintLayout emptyLayout, ConstraintLayout offlineLayout) {
        super(1);
        this.loadingLayout = loadingLayout;
        this.summaryLayout = summaryLayout;
        this.emptyLayout = emptyLayout;
        this.offlineLayout = offlineLayout;
    }

}
