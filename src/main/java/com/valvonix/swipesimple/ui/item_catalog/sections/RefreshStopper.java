/*
 * Ends the pull-to-refresh spinner whenever a refresh completes successfully; the value it
 * receives is ignored and it does nothing else.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RefreshStopper extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    public RefreshStopper(SwipeRefreshLayout swipeRefreshLayout) {
        super(1);
        this.refreshLayout = swipeRefreshLayout;
    }

    private final SwipeRefreshLayout refreshLayout;
}
