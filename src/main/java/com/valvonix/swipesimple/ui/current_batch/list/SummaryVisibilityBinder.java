/*
 * Shows or hides the total row of the batch summary from the total-summary-visible flag.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SummaryVisibilityBinder extends Lambda implements Function1 {
    public final ConstraintLayout layout;

    @Override
    public Object invoke(Object value) {
        Boolean isVisible = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
        // False gives GONE, so the row takes no space; a null value has already thrown at the
        // check above.
        int visibility = isVisible.booleanValue() ? View.VISIBLE : View.GONE;

        this.layout.setVisibility(visibility);

        return Unit.INSTANCE;
    }

    public SummaryVisibilityBinder(ConstraintLayout layout) {
        super(1);
        this.layout = layout;
    }
}
