/*
 * Jumps the section list back to its first row on each event, ignoring the event's value.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class ScrollToTop extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Before a layout manager is set the call does nothing; scrollToPosition jumps without
        // animation.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }

    public ScrollToTop(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    private final RecyclerView recyclerView;
}
