/*
 * Writes the customer name into the detail view and shows the customer row only when that name
 * contains text.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import android.view.View;

import kotlin.Unit;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$CustomerNameObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final TransactionHistoryBaseBinding $binding;

    public TransactionListDetailFragment$CustomerNameObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String it = str;
        TransactionHistoryBaseBinding transactionHistoryBaseBinding = this.$binding;
        // The text is set before the null check, so a null name still reaches the TextView before
        // the check below throws.
        transactionHistoryBaseBinding.customerNameText.setText(it);
        Intrinsics.checkNotNullExpressionValue(it, "customerName");
        // An empty string hides the whole row with GONE, and a name of length 1 or more shows it.
        transactionHistoryBaseBinding.customerLayout.setVisibility(it.length() > 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
