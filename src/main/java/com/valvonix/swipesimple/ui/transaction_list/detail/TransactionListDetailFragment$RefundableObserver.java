/*
 * Shows or hides the refund button from the isRefundable flag. On every value it also sets the
 * button's click listener to a TransactionActionClickListener bound to this fragment.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.view.View;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.detail.TransactionActionClickListener;

public final class TransactionListDetailFragment$RefundableObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    public final TransactionListDetailFragment this$0;

    public TransactionListDetailFragment$RefundableObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.this$0 = transactionListDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Boolean it = bool;
        View view = this.$binding.refundButton;
        Intrinsics.checkNotNullExpressionValue(it, "isRefundable");
        view.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each emission, false ones included, so the hidden button
        // keeps the same handler. The 1 passed here differs from the 0 the fragment gives the void
        // button's listener of the same class.
        view.setOnClickListener(new TransactionActionClickListener(this.this$0, 1));
        return Unit.INSTANCE;
    }
}
