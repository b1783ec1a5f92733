/*
 * Shows or hides the close-batch floating button from the merged manual-close state built in
 * CurrentBatchListFragment.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabVisibilityBinder extends Lambda implements Function1 {
    public final ExtendedFloatingActionButton button;

    @Override
    public Object invoke(Object value) {
        Boolean isVisible = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
        // False uses GONE rather than INVISIBLE, so the button frees its space; a null value has
        // already thrown at the check above.
        int visibility = isVisible.booleanValue() ? View.VISIBLE : View.GONE;
        this.button.setVisibility(visibility);

        return Unit.INSTANCE;
    }

    public FabVisibilityBinder(ExtendedFloatingActionButton button) {
        super(1);
        this.button = button;
    }
}
