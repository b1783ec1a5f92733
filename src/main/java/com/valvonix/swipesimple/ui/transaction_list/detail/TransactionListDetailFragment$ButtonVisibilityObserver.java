/*
 * Toggles the sub-detail button between VISIBLE and GONE from the isSubDetailVisible flag that the
 * fragment observes.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import android.view.View;

import kotlin.Unit;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$ButtonVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionHistoryBaseBinding $binding;

    public TransactionListDetailFragment$ButtonVisibilityObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // The value is unboxed with no null check, so a null Boolean throws a NullPointerException
        // here and the button keeps its state.
        boolean visible = bool.booleanValue();
        this.$binding.subDetailButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
