/*
 * Dismisses the dialog held in the shared reference when the fragment's dismissRefundProgress
 * event fires. When no dialog was ever stored, the event does nothing.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class TransactionListDetailFragment$DismissDialogObserver extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ObjectRef<AlertDialog> $dialog;

    public TransactionListDetailFragment$DismissDialogObserver(ObjectRef<AlertDialog> objectRef) {
        super(1);
        this.$dialog = objectRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        // The reference is read when the event fires, not at registration, so this targets the
        // progress dialog stored last. The reference is not cleared afterwards.
        AlertDialog alertDialog = this.$dialog.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
