/*
 * Shows or hides the detail screen's button container from one Boolean: true gives VISIBLE and
 * false gives GONE, so a hidden container takes no layout space.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.view.View;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$ButtonContainerVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionHistoryBaseBinding $binding;

    public TransactionListDetailFragment$ButtonContainerVisibilityObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean it = bool;
        View view = this.$binding.buttonContainer;
        // A null value stops here with a failed check, and the container keeps its previous
        // visibility.
        Intrinsics.checkNotNullExpressionValue(it, "isButtonContainerVisible");
        view.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
