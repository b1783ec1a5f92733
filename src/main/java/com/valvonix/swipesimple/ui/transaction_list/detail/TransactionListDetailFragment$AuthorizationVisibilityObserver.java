/*
 * Shows the capture button while the observed flag is true and sets it to GONE while false, so a
 * hidden button takes no space; the fragment feeds it from the view model's isAuthorization value.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.view.View;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$AuthorizationVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionHistoryBaseBinding $binding;

    public TransactionListDetailFragment$AuthorizationVisibilityObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean it = bool;
        View view = this.$binding.captureButton;
        // A null value fails this check before the button is touched, so visibility changes only
        // on a real true or false.
        Intrinsics.checkNotNullExpressionValue(it, "isAuthorization");
        view.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
