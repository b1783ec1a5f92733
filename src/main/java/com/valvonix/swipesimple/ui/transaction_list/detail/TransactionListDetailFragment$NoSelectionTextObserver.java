/*
 * Reacts to list-type events by choosing the placeholder text shown when nothing is selected and
 * the void confirmation template that goes with it. The template id is written into an IntRef that
 * is shared with the void confirmation observer, which reads it when it builds its message. A
 * confirmation therefore uses whichever template this observer wrote last.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import com.valvonix.swipesimple.R;

import app.binding.TransactionHistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import app.transaction.TransactionEvent2;

public final class TransactionListDetailFragment$NoSelectionTextObserver extends Lambda<Unit> implements Function1<TransactionEvent2, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    public final TransactionListDetailFragment $this_show;
    public final IntRef $message;

    public TransactionListDetailFragment$NoSelectionTextObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment, IntRef intRef) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.$this_show = transactionListDetailFragment;
        this.$message = intRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(TransactionEvent2 transactionEvent2) {
        TransactionEvent2 it = transactionEvent2;
        // Idle selects the authorization texts and PaymentSelected the transaction texts. Any
        // other event leaves both the label and the template as they were.
        if (it instanceof TransactionEvent2.Idle) {
            this.$binding.noSelectedTransactionText.setText(this.$this_show.getString(R.string.lbl_no_authorization_selected));
            this.$message.element = R.string.ask_void_authorization_template;
        } else if (it instanceof TransactionEvent2.PaymentSelected) {
            this.$binding.noSelectedTransactionText.setText(this.$this_show.getString(R.string.lbl_no_transaction_selected));
            this.$message.element = R.string.ask_void_transaction_template;
        }
        return Unit.INSTANCE;
    }
}
