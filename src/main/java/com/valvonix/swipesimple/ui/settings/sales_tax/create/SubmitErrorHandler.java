/*
 * Handles a failed create request. It returns the create view model to Idle, fires change
 * notifications for two bound property ids, and shows the failure message together with the error.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import androidx.annotation.NonNull;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final CreateTaxRateViewModel viewModel;

    public SubmitErrorHandler(CreateTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(@NonNull Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Going back to Idle lets the activity accept another Create tap after the failure.
        viewModel.state = CreateTaxRateViewModel.SubmitState.Idle.INSTANCE;
        // Bound property ids
        viewModel.notifyChange(35);
        // SubmitStartHandler notifies the same two ids, so views bound to them refresh both on
        // entering and on leaving Submitting.
        viewModel.notifyChange(16);
        viewModel.showError(R.string.error_failed_to_create_tax_rate, error);
        return Unit.INSTANCE;
    }
}
