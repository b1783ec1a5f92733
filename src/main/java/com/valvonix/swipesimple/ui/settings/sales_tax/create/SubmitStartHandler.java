/*
 * Runs when the create request chain is subscribed: it marks the view model Submitting and
 * notifies two bound property ids, and it does not use the subscription argument.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitStartHandler extends Lambda<Unit> implements Function1<Disposable, Unit> {
    public final CreateTaxRateViewModel viewModel;

    public SubmitStartHandler(CreateTaxRateViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(final Disposable subscription) {
        // This is set before the request starts, so a repeated Create tap sees Submitting and the
        // activity ignores it.
        viewModel.state = CreateTaxRateViewModel.SubmitState.Submitting.INSTANCE;
        // Bound property ids
        viewModel.notifyChange(35);
        viewModel.notifyChange(16);
        return Unit.INSTANCE;
    }
}
