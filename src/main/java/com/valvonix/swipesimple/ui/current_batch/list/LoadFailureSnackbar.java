/*
 * Shows a failed-to-load message for each load-failure event; the emitted value itself is ignored.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.View;

import com.valvonix.swipesimple.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadFailureSnackbar extends Lambda implements Function1 {
    public final View view;
    public final CurrentBatchListFragment fragment;

    @Override
    public Object invoke(Object value) {
        String message = this.fragment.getString(R.string.toast_batch_failed_to_load);
        // Duration 0 is Snackbar.LENGTH_LONG; the snackbar finds its parent from the fragment's
        // root view passed in.
        Snackbar.make(this.view, (CharSequence) message, 0).show();

        return Unit.INSTANCE;
    }

    public LoadFailureSnackbar(View view, CurrentBatchListFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }
}
