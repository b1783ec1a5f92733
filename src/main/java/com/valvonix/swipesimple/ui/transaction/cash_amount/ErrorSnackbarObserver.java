/*
 * Shows each error message it is given as a Snackbar anchored on the fragment's root view. A null
 * message fails the parameter check before anything is shown.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import kotlin.Unit;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorSnackbarObserver extends Lambda implements Function1 {
    public final View $view;

    public ErrorSnackbarObserver(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(this.$view, str, 0).show();
        return Unit.INSTANCE;
    }
}
