/*
 * Asks the user to confirm a void when the view model emits a transaction group id. It disables
 * the void and refund buttons and builds the message from the template id in the shared IntRef,
 * with the group id as the format argument. The dialog's void button is handled by a
 * DialogClickListener bound to the fragment, cancel by a ViewActionListener holding the binding,
 * and dismissal by a DismissEnableListener holding the binding.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.app.AlertDialog;

import categoryform.DialogClickListener;

import com.valvonix.swipesimple.R;

import app.binding.TransactionHistoryBaseBinding;

import app.ui.common.ViewActionListener;

import app.ui.dialog2.GreenKeyDialogListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.detail.DismissEnableListener;

public final class TransactionListDetailFragment$VoidConfirmDialogObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    public final TransactionListDetailFragment $this_show;
    public final IntRef $message;

    public TransactionListDetailFragment$VoidConfirmDialogObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment, IntRef intRef) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.$this_show = transactionListDetailFragment;
        this.$message = intRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String it = str;
        Intrinsics.checkNotNullParameter(it, "transactionGroupId");
        this.$binding.voidButton.setEnabled(false);
        this.$binding.refundButton.setEnabled(false);
        // The template is read when the event arrives, so a list-type change made earlier is
        // reflected. With no list-type event, the fragment's default transaction template is used.
        AlertDialog.Builder onDismissListener = new AlertDialog.Builder(this.$this_show.getContext()).setMessage(this.$this_show.getString(this.$message.element, it)).setPositiveButton(R.string.lbl_void, new DialogClickListener(5, this.$this_show)).setNegativeButton(R.string.lbl_cancel, new ViewActionListener(3, this.$binding)).setOnDismissListener(new DismissEnableListener(this.$binding));
        Intrinsics.checkNotNullExpressionValue(onDismissListener, "Builder(context)\n       \u2026rue\n                    }");
        onDismissListener.setOnKeyListener(new GreenKeyDialogListener());
        onDismissListener.create().show();
        return Unit.INSTANCE;
    }
}
