/*
 * Closes the dialog held in a shared reference when the observed lifecycle owner stops, and leaves
 * every other lifecycle callback to the interface default. The fragment hands the same reference
 * to its progress, update, dismiss and close observers, so a dialog that any of them puts in it is
 * the one closed here.
 */
package com.valvonix.swipesimple.ui.transaction_history.detail;

import android.app.AlertDialog;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TransactionHistoryDetailFragment$onCreateView$17 implements DefaultLifecycleObserver {
    /**
     * Shared holder that is read only inside onStop, so it sees the element current at stop time
     * rather than at construction.
     */
    public final Ref.ObjectRef<AlertDialog> dialogRef;

    public TransactionHistoryDetailFragment$onCreateView$17(Ref.ObjectRef<AlertDialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    // Dismisses the dialog still held in the reference, if any.
    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AlertDialog dialog = dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
