/*
 * Reacts to the search-tips-allowed flag from CurrentBatchListFragment by switching the shared
 * CurrentBatchAdapter's selection mode and its action display together.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import app.batch.tip.CurrentBatchAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdapterEnabledUpdater extends Lambda implements Function1 {
    public final CurrentBatchAdapter adapter;

    @Override
    public Object invoke(Object value) {
        Boolean isAllowed = (Boolean) value;
        // A null flag throws here, before the adapter is touched, so both adapter fields end up
        // with the same value.
        Intrinsics.checkNotNullExpressionValue(isAllowed, "isAllowed");
        boolean enabled = isAllowed.booleanValue();
        adapter.isSelectionMode = enabled;
        adapter.notifyDataSetChanged();
        adapter.showActions = isAllowed;
        adapter.notifyDataSetChanged();

        return Unit.INSTANCE;
    }

    public AdapterEnabledUpdater(CurrentBatchAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
