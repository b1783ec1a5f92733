package com.valvonix.swipesimple.ui.transaction_history.detail;

import android.app.AlertDialog;

import androidx.lifecycle.LifecycleOwner;

import g.p.d_2;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the shared holder rather than a dialog, so its g callback dismisses whichever dialog was
 * stored last. The other callbacks forward unchanged.
 */
public final class TransactionHistoryDetailFragment$onCreateView$17 implements DefaultLifecycleObserver {
    public final Ref.ObjectRef<AlertDialog> dialogRef;

    public TransactionHistoryDetailFragment$onCreateView$17(Ref.ObjectRef<AlertDialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        d_2.d(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        d_2.b(this, owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        d_2.a(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        d_2.c(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        d_2.e(this, owner);
    }

    // Dismisses the dialog still held in the reference, if any.
    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Read when the callback fires; null means no dialog was ever stored.
        AlertDialog dialog = dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
