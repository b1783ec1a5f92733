/*
 * Applies the searchInfoVisible flag, showing either the info text or the results list and
 * removing the other from layout with GONE.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class VisibilityUpdater extends Lambda implements Function1 {
    public final TextView infoText;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object obj) {
        return updateVisibility((Boolean) obj);
    }

    public VisibilityUpdater(TextView infoText, RecyclerView recyclerView) {
        super(1);
        this.infoText = infoText;
        this.recyclerView = recyclerView;
    }

    public final Unit updateVisibility(Boolean isVisible) {
        Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
        // The info text and the results list are shown alternately
        this.infoText.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
        // true ^ isVisible is the negation, so the list is VISIBLE exactly when the info text is
        // GONE.
        this.recyclerView.setVisibility(true ^ isVisible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
