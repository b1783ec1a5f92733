/*
 * Switches between the "nothing selected" text and the detail layout from one Boolean, so exactly
 * one of the two is visible at a time.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.view.View;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$NoSelectionVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionHistoryBaseBinding $binding;

    public TransactionListDetailFragment$NoSelectionVisibilityObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean it = bool;
        View view = this.$binding.noSelectedTransactionText;
        // A null flag fails here before either view changes.
        Intrinsics.checkNotNullExpressionValue(it, "isVisible");
        view.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        // This line uses the negated flag: true shows the placeholder and sets the details to
        // GONE, and false does the reverse.
        this.$binding.detailLayout.setVisibility(!it.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
