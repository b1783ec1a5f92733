/*
 * Zero-argument callback given to the payment method screen that calls
 * ErrorDialogs.redirectToLogin with the compose view's context.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.common.ErrorDialogs;

public final class ContextAction extends Lambda<Unit> implements Function0<Unit> {
    public final ComposeView composeView;

    public ContextAction(ComposeView composeView) {
        super(0);
        this.composeView = composeView;
    }

    @Override
    public final Unit invoke() {
        Context context = this.composeView.getContext();
        // With no context nothing happens, and the callback still returns Unit.
        if (context != null) {
            ErrorDialogs.redirectToLogin(context);
        }
        return Unit.INSTANCE;
    }
}
