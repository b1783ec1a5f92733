/*
 * Switches the screen between the transaction list and the empty state from one Boolean: true
 * hides the RecyclerView with GONE and shows the icon and message, false does the reverse, so only
 * one side is visible at a time. The fragment wraps it in a FunctionObserver on the view model's
 * listEmpty.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows either the transaction list or the empty state views.
 */
public final class EmptyStateVisibility extends Lambda implements Function1 {
    public final ImageView emptyIcon;
    public final TextView emptyMessage;
    public final RecyclerView recyclerView;

    public EmptyStateVisibility(RecyclerView recyclerView, ImageView imageView, TextView textView) {
        super(1);
        this.recyclerView = recyclerView;
        this.emptyIcon = imageView;
        this.emptyMessage = textView;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean isListEmpty = (Boolean)obj;
        // A null value throws here, before any visibility has changed.
        Intrinsics.checkNotNullExpressionValue(isListEmpty, "isListEmpty");
        this.recyclerView.setVisibility(isListEmpty.booleanValue() ? View.GONE : View.VISIBLE);
        this.emptyIcon.setVisibility(isListEmpty.booleanValue() ? View.VISIBLE : View.GONE);
        this.emptyMessage.setVisibility(isListEmpty.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
