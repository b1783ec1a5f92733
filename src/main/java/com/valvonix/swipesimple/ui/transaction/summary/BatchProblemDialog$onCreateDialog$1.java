/*
 * Lifecycle hook that BatchProblemDialog attaches when it builds its dialog, tying the start of
 * the dialog's view model to the owner reaching CREATED.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.transaction.summary.BatchProblemDialog;
import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle observer for BatchProblemDialog. Only onCreate does work, starting the dialog's view model;
 * the remaining callbacks are intentionally empty.
 */
public final class BatchProblemDialog$onCreateDialog$1 implements DefaultLifecycleObserver {
    public final BatchProblemDialog dialog;

    public BatchProblemDialog$onCreateDialog$1(BatchProblemDialog batchProblemDialog) {
        this.dialog = batchProblemDialog;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The field is read when the callback runs, not at construction, so the dialog may assign
        // its view model after creating this observer but before the owner is created.
        BaseViewModel baseViewModel = this.dialog.viewModel;
        if (baseViewModel != null) {
            baseViewModel.start();
        } else {
            // A missing view model means the dialog never assigned it; the Kotlin helper throws,
            // so throw null is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
