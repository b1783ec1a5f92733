/*
 * Zero-argument callback the payment method screen runs for reseller support. It asks the
 * transaction controller to cancel, updates the view model's UI state, then starts
 * ResellerSupportInfoActivity from the compose view's context. The fragment's viewModel must be
 * set before this runs, or an uninitialized-property exception is thrown.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.ComposeView;

import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity;

import app.payment.PaymentMethodsUiState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResellerSupportAction extends Lambda<Unit> implements Function0<Unit> {
    public final ComposeView composeView;
    public final TransactionPaymentMethodFragment fragment;

    public ResellerSupportAction(TransactionPaymentMethodFragment transactionPaymentMethodFragment, ComposeView composeView) {
        super(0);
        this.fragment = transactionPaymentMethodFragment;
        this.composeView = composeView;
    }

    @Override
    public final Unit invoke() {
        TransactionPaymentMethodViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The cancel request goes out before the state change and the new activity, so the
        // controller hears of it first.
        viewModel.transactionController.emitCancelRequested();
        MutableStateFlow uiState;
        Object value;
        // Update the UI state atomically, retrying until the compare-and-set succeeds
        do {
            uiState = viewModel.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, PaymentMethodsUiState.copy((PaymentMethodsUiState) value, null, null, false, null, 11)));
        Context context = this.composeView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        context.startActivity(new Intent(context, ResellerSupportInfoActivity.class));
        return Unit.INSTANCE;
    }
}
