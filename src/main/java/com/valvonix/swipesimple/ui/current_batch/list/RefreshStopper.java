/*
 * Ends the pull-to-refresh spinner whenever the refreshing LiveData emits.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshStopper extends Lambda implements Function1 {
    public final SwipeRefreshLayout layout;

    @Override
    public Object invoke(Object value) {
        // The emitted value is not read, so even a true emission stops the spinner.
        layout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    public RefreshStopper(SwipeRefreshLayout layout) {
        super(1);
        this.layout = layout;
    }
}
